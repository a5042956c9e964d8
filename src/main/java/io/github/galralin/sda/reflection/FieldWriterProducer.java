package io.github.galralin.sda.reflection;

import io.github.galralin.sda.FieldWriter;

import java.lang.reflect.Field;
import java.util.Optional;
import java.util.function.BiFunction;

/**
 * Produces FieldWriter by given field and column name.
 */
public interface FieldWriterProducer extends BiFunction<Field, String, Optional<FieldWriter<?>>> {
}
