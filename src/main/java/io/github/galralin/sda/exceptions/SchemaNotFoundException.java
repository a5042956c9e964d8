package io.github.galralin.sda.exceptions;

import io.github.galralin.sda.DatabaseException;

import java.sql.SQLException;

/**
 * Thrown when schema/database is not found.
 */
public class SchemaNotFoundException extends DatabaseException {
    /**
     * The driver's SQLException is handed to DatabaseException as cause.
     */
    public SchemaNotFoundException(SQLException cause) {
        super(cause);
    }
}
