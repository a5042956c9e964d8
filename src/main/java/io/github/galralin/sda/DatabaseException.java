/*
 * Wraps the driver's checked SQLException in an unchecked exception, keeping the original as the
 * cause.
 */
package io.github.galralin.sda;

import java.sql.SQLException;

/**
 * Unchecked exception that carries the driver's {@link SQLException} as its cause.
 */
public class DatabaseException extends RuntimeException {
    /**
     * Creates exception with given driver's exception as cause.
     * @param cause The driver's SQLException.
     */
    public DatabaseException(SQLException cause) {
        super(cause);
    }
}
