/*
 * Checks that a provider built by ConnectionProvider.from over an H2 in-memory DataSource hands
 * out distinct connections to one shared database.
 */
package io.github.galralin.sda;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;

import org.h2.jdbcx.JdbcDataSource;
import org.junit.jupiter.api.Test;

class ConnectionProviderTest {
    @Test
    void rowWrittenThroughOneConnectionIsReadThroughAnother() throws Exception {
        JdbcDataSource dataSource = new JdbcDataSource();
        // DB_CLOSE_DELAY=-1 keeps the named in-memory database alive while no connection is open.
        dataSource.setURL("jdbc:h2:mem:connectionProviderTest;DB_CLOSE_DELAY=-1");
        ConnectionProvider provider = ConnectionProvider.from(dataSource);

        try (Connection first = provider.getConnection(); Connection second = provider.getConnection()) {
            assertNotSame(first, second);
            // JDBC connections start in autocommit mode, so the second connection sees the
            // inserted row without an explicit commit.
            first.createStatement().execute("CREATE TABLE item (name VARCHAR(20)); INSERT INTO item VALUES ('pen')");
            try (ResultSet rows = second.createStatement().executeQuery("SELECT name FROM item")) {
                assertTrue(rows.next());
                assertEquals("pen", rows.getString(1));
            }
        }
    }
}
