/*
 * Exercises FieldWriterProducerSequentialList with small type-keyed producers. The tests check
 * that its writer fills a field from a real H2 row, that the first producer returning a writer
 * wins and stops the search, and that a nested list is captured when it is added. They also check
 * that a null list or null entries give an empty result.
 */
package io.github.galralin.sda.reflection;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.github.galralin.sda.FieldWriter;

import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.Collections;
import java.util.Optional;

import org.h2.jdbcx.JdbcDataSource;
import org.junit.jupiter.api.Test;

class FieldWriterProducerSequentialListTest {
    static class Book {
        String title;
        int pages;
    }

    /**
     * Matches only fields of exactly the given type. When writing, the writer calls the named
     * ResultSet getter by column label through reflection, and for int fields Field.set unboxes
     * the Integer that getInt returns.
     */
    private static FieldWriterProducer producerOf(Class<?> type, String getter) {
        return (field, column) -> field.getType() != type ? Optional.empty()
                : Optional.of((FieldWriter<Object>) (row, target) -> {
                    try {
                        field.set(target, ResultSet.class.getMethod(getter, String.class).invoke(row, column));
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                });
    }

    private static final FieldWriterProducer STRINGS = producerOf(String.class, "getString");
    private static final FieldWriterProducer INTS = producerOf(int.class, "getInt");

    @SuppressWarnings("unchecked")
    @Test
    void writerFillsStringFieldFromRow() throws Exception {
        // INTS comes first but answers empty for the String field, so the writer comes from
        // STRINGS.
        FieldWriterProducerSequentialList list = new FieldWriterProducerSequentialList(Arrays.asList(INTS, STRINGS));
        FieldWriter<Object> writer = (FieldWriter<Object>) list.apply(Book.class.getDeclaredField("title"), "name").get();

        JdbcDataSource dataSource = new JdbcDataSource();
        // Without DB_CLOSE_DELAY, this database lives only while this single connection is open,
        // which is enough for one query.
        dataSource.setURL("jdbc:h2:mem:sequentialListTest");
        try (Connection connection = dataSource.getConnection();
             ResultSet row = connection.createStatement().executeQuery("SELECT 'Dune' AS name")) {
            row.next();
            Book book = new Book();
            writer.write(row, book);
            assertEquals("Dune", book.title);
        }
    }

    @Test
    void firstPresentWriterWinsAndLaterProducersAreNotAsked() throws Exception {
        FieldWriter<?> first = (row, target) -> { };
        int[] laterCalls = {0};
        FieldWriterProducer later = (field, column) -> {
            laterCalls[0]++;
            return Optional.of((row, target) -> { });
        };
        // The middle producer always answers, so placing a counting producer after it shows that
        // the search stops at the first present writer.
        FieldWriterProducerSequentialList list = new FieldWriterProducerSequentialList(
                Arrays.asList(INTS, (field, column) -> Optional.of(first), later));

        assertSame(first, list.apply(Book.class.getDeclaredField("title"), "title").get());
        assertEquals(0, laterCalls[0]);
    }

    @Test
    void nestedListIsCopiedWhenAdded() throws Exception {
        FieldWriterProducerSequentialList nested = new FieldWriterProducerSequentialList(Collections.singletonList(INTS));
        FieldWriterProducerSequentialList list = new FieldWriterProducerSequentialList(Collections.singletonList(nested));
        // STRINGS is added to nested after nested was put into list. Title still gives empty, so
        // list kept a copy of nested's producers as they were at construction, and the copied INTS
        // still handles pages.
        nested.add(STRINGS);

        assertFalse(list.apply(Book.class.getDeclaredField("title"), "title").isPresent());
        assertTrue(list.apply(Book.class.getDeclaredField("pages"), "pages").isPresent());
    }

    @Test
    void nullsAreSkippedAndUnsupportedFieldGivesEmpty() throws Exception {
        Field title = Book.class.getDeclaredField("title");
        // A null list behaves as an empty one.
        assertFalse(new FieldWriterProducerSequentialList(null).apply(title, "title").isPresent());

        // Null entries, whether passed at construction or through add, are skipped, and only INTS
        // remains, which does not handle String.
        FieldWriterProducerSequentialList list = new FieldWriterProducerSequentialList(Arrays.asList(null, INTS));
        list.add(null);
        assertFalse(list.apply(title, "title").isPresent());
    }
}
