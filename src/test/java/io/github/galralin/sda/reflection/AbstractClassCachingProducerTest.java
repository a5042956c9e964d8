/*
 * Checks the caching behaviour of AbstractClassCachingProducer through a subclass that counts its
 * calls. A supported field type is expected to be checked once and initialized once, and the
 * cached producer must still receive each field and column. An unsupported type is expected to be
 * checked again on every call and never initialized.
 */
package io.github.galralin.sda.reflection;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import io.github.galralin.sda.FieldWriter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.junit.jupiter.api.Test;

class AbstractClassCachingProducerTest {
    static class Sample {
        String first;
        String second;
        int number;
    }

    /**
     * Writer that only records what it was produced for.
     */
    static class RecordingWriter implements FieldWriter<Object> {
        /**
         * These fields let the test confirm that the writer was built for exactly the field and
         * column passed to apply.
         */
        final Field field;
        final String column;

        RecordingWriter(Field field, String column) {
            this.field = field;
            this.column = column;
        }

        @Override
        public void write(java.sql.ResultSet resultSet, Object target) {
        }
    }

    /**
     * Supports String fields only and counts its calls.
     */
    static class CountingProducer extends AbstractClassCachingProducer {
        int supportedCalls;
        List<Class<?>> initialized = new ArrayList<>();

        @Override
        public boolean isSupported(Class<?> type) {
            supportedCalls++;
            return type == String.class;
        }

        @Override
        public FieldWriterProducer initializeCache(Class<?> type) {
            initialized.add(type);
            // A fresh writer is built on each call, so the field and column checked later come
            // from every apply call, not from the single initialization.
            return (field, column) -> Optional.of(new RecordingWriter(field, column));
        }
    }

    @Test
    void supportedTypeIsInitializedOnceAndWritesItsOwnField() throws Exception {
        CountingProducer producer = new CountingProducer();
        // All three fields are Strings, and "first" appears twice. Expecting one isSupported call
        // and one initialization shows the later two calls were served from the cache.
        for (String name : new String[] {"first", "second", "first"}) {
            Field field = Sample.class.getDeclaredField(name);
            RecordingWriter writer = (RecordingWriter) producer.apply(field, name + "_col").get();
            assertEquals(field, writer.field);
            assertEquals(name + "_col", writer.column);
        }
        assertEquals(1, producer.initialized.size());
        assertEquals(1, producer.supportedCalls);
    }

    @Test
    void unsupportedTypeIsAskedEveryTimeAndNeverInitialized() throws Exception {
        CountingProducer producer = new CountingProducer();
        Field number = Sample.class.getDeclaredField("number");
        assertFalse(producer.apply(number, "number").isPresent());
        assertFalse(producer.apply(number, "number").isPresent());
        // Two applies give two checks, so a negative answer is not remembered.
        assertEquals(2, producer.supportedCalls);
        assertEquals(0, producer.initialized.size());
    }
}
