package io.github.galralin.sda;

/**
 * Builds new {@link Statement} based on underlying {@link Dialect}.
 */
@FunctionalInterface
public interface StatementPrototype {
    /**
     * Creates and returns new statement based on given dialect.
     *
     * @param dialect Dialect to use for building result.
     * @return Statement instance with query being built as requested.
     */
    Statement createStatement(Dialect dialect);
}
