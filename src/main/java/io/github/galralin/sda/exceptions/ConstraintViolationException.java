package io.github.galralin.sda.exceptions;

import io.github.galralin.sda.DatabaseException;

import java.sql.SQLException;

/**
 * Thrown upon constraint violation, in cost of data integrity.
 */
public class ConstraintViolationException extends DatabaseException {
    /**
     * The driver's SQLException is handed to DatabaseException as cause.
     */
    public ConstraintViolationException(SQLException cause) {
        super(cause);
    }
}
