package io.github.galralin.sda;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Allows to create instances of provided type from same row.
 * @param <T> Type of object to create.
 */
@FunctionalInterface
public interface RowMapper<T> {
    /**
     * Creates and returns new instance of object from current row.
     * @param resultSet ResultSet which cursor to read data from.
     * @return New instance of object.
     * @throws SQLException Upon exception to read data.
     */
    T mapRow(ResultSet resultSet) throws SQLException;
}
