package io.github.galralin.sda;

/**
 * Maps a single query value into placeholder value(s).
 */
@FunctionalInterface
public interface PlaceholderMapper {
    /**
     * Return type is Object, so one input may yield several values.
     */
    Object map(Object value);
}
