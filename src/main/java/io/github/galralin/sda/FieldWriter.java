package io.github.galralin.sda;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Sets field value from database row.
 * @param <T> Type of object to modify.
 */
public interface FieldWriter<T> {
    /**
     * Sets value to field.
     * @param resultSet Row to fetch data from.
     * @param target Target object to modify.
     * @throws SQLException Upon SQL exception (optional).
     */
    void write(ResultSet resultSet, T target) throws SQLException;
}
