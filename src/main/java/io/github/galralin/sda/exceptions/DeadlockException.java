package io.github.galralin.sda.exceptions;

import io.github.galralin.sda.DatabaseException;

import java.sql.SQLException;

/**
 * Thrown when transaction was rolled back due to deadlock.
 */
public class DeadlockException extends DatabaseException {
    /**
     * The driver's SQLException is handed to DatabaseException as cause.
     */
    public DeadlockException(SQLException cause) {
        super(cause);
    }
}
