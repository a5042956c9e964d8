package io.github.galralin.sda;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Defines table column name to be used with specific field.
 * Overrides automatic column name generation.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
    /**
     * Real column name to use.
     * @return Table column name.
     */
    String value();
}
