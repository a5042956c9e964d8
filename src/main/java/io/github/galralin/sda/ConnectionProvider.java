package io.github.galralin.sda;

import java.sql.Connection;
import java.sql.SQLException;

import javax.sql.DataSource;

/**
 * Allows to provide {@link Connection} instances.
 */
public interface ConnectionProvider {
    /**
     * Creates and returns ConnectionProvider with given DataSource as underlying source
     * of connections.
     * @param dataSource DataSource to use.
     * @return ConnectionProvider instance.
     */
    static ConnectionProvider from(DataSource dataSource) {
        // Each call returns a new provider wrapping this DataSource; callers still own and must
        // close every Connection it hands out.
        return new DataSourceConnectionProvider(dataSource);
    }

    /**
     * Returns next instance of Connection.
     * Caller must call {@link Connection#close()} on returned instance.
     * @return Connection instance.
     * @throws SQLException Upon exception to establish And/Or retrieve connection.
     */
    Connection getConnection() throws SQLException;
}
