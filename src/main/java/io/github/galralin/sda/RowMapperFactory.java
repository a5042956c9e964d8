package io.github.galralin.sda;

/**
 * Allows to receive RowMapper instances.
 */
public interface RowMapperFactory {
    /**
     * Returns RowMapper for given class.
     *
     * @param clazz Class to return mapper for.
     * @param <T>   Type of entity to be generated mapper for.
     * @return RowMapper instance for given type.
     */
    <T> RowMapper<T> get(Class<T> clazz);
}
