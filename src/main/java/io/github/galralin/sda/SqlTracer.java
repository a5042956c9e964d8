/*
 * Declares a single-method callback taking SQL text, parameters, elapsed duration and an
 * exception.
 */
package io.github.galralin.sda;

import java.time.Duration;

public interface SqlTracer {
    void trace(String sql, Object[] params, Duration elapsedTime, Exception exception);
}
