package io.github.galralin.sda;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Defines FieldWriter instance to be used with annotated field
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Mapper {
    /**
     * FieldWriter type to use.
     *
     * @return FieldWriter class.
     */
    Class<? extends FieldWriter<?>> value();
}
