/*
 * Adapts a DataSource to the ConnectionProvider interface by keeping it from construction and
 * delegating every getConnection call to it, so callers get whatever connection the DataSource
 * hands out and must close it themselves.
 */
package io.github.galralin.sda;

import java.sql.Connection;
import java.sql.SQLException;

import javax.sql.DataSource;

/**
 * ConnectionProvider that takes connections from a {@link DataSource}.
 */
class DataSourceConnectionProvider implements ConnectionProvider {
    private final DataSource dataSource;

    /**
     * Creates provider over given DataSource.
     * @param dataSource DataSource to take connections from.
     */
    DataSourceConnectionProvider(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * Returns a new connection from the underlying DataSource.
     * Caller must call {@link Connection#close()} on returned instance.
     * @return Connection instance.
     * @throws SQLException Upon exception to establish connection.
     */
    @Override
    public Connection getConnection() throws SQLException {
        // Each call asks the DataSource again; nothing is pooled or cached here, and an
        // SQLException passes through unchanged.
        return dataSource.getConnection();
    }
}
