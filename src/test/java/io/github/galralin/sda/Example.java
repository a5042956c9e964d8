/*
 * Shows the whole flow: books given as arguments are inserted into an H2 table through one
 * connection, then one field writer per Book field is built by asking type-specific producers in
 * order. Each row read through a second connection is then applied to a fresh Book by every
 * writer. The writers capture their own field and column, so the reading loop knows nothing about
 * Book's fields.
 */
package io.github.galralin.sda;

import io.github.galralin.sda.reflection.FieldWriterProducer;
import io.github.galralin.sda.reflection.FieldWriterProducerSequentialList;

import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import org.h2.jdbcx.JdbcDataSource;

/**
 * Example caller: stores books given as {@code title:pages} arguments in H2 and reads them
 * back through field writers.
 */
public class Example {
    /**
     * Small entity filled from a row.
     */
    static class Book {
        String title;
        int pages;
    }

    /**
     * Runs the example.
     * @param args Books as {@code title:pages}.
     * @throws Exception Upon any failure.
     */
    public static void main(String[] args) throws Exception {
        JdbcDataSource dataSource = new JdbcDataSource();
        // DB_CLOSE_DELAY=-1 matters here because the first connection is closed before the second
        // opens, and the table must survive in between.
        dataSource.setURL("jdbc:h2:mem:example;DB_CLOSE_DELAY=-1");
        ConnectionProvider provider = ConnectionProvider.from(dataSource);

        try (Connection connection = provider.getConnection()) {
            connection.createStatement().execute("CREATE TABLE book (title VARCHAR(100), pages INT)");
            try (PreparedStatement insert = connection.prepareStatement("INSERT INTO book VALUES (?, ?)")) {
                for (String arg : args) {
                    // For "Dune:412" the parts are "Dune" and "412". An argument without a colon
                    // makes parts[1] throw ArrayIndexOutOfBoundsException, and a non-numeric page
                    // count throws NumberFormatException.
                    String[] parts = arg.split(":");
                    insert.setString(1, parts[0]);
                    insert.setInt(2, Integer.parseInt(parts[1]));
                    insert.executeUpdate();
                }
            }
        }

        // Each producer answers only for fields of its own type and returns empty otherwise, which
        // lets the sequential list move on to the next producer.
        FieldWriterProducer strings = (field, column) -> field.getType() == String.class
                ? Optional.of((FieldWriter<Object>) (row, target) -> set(field, target, row.getString(column)))
                : Optional.empty();
        FieldWriterProducer ints = (field, column) -> field.getType() == int.class
                ? Optional.of((FieldWriter<Object>) (row, target) -> set(field, target, row.getInt(column)))
                : Optional.empty();
        FieldWriterProducerSequentialList producers = new FieldWriterProducerSequentialList(Arrays.asList(strings, ints));
        List<FieldWriter<?>> writers = new ArrayList<>();
        for (Field field : Book.class.getDeclaredFields()) {
            // The column label is the field name. get() throws NoSuchElementException if no
            // producer handles the field's type, so a Book field of any other type would stop the
            // example here.
            writers.add(producers.apply(field, field.getName()).get());
        }

        try (Connection connection = provider.getConnection();
             ResultSet rows = connection.createStatement().executeQuery("SELECT title, pages FROM book ORDER BY title")) {
            while (rows.next()) {
                Book book = new Book();
                for (FieldWriter<?> writer : writers) {
                    // Writers are kept as FieldWriter<?>, so each one is cast to accept Object
                    // before it can be given the Book.
                    @SuppressWarnings("unchecked")
                    FieldWriter<Object> bookWriter = (FieldWriter<Object>) writer;
                    bookWriter.write(rows, book);
                }
                System.out.println(book.title + ": " + book.pages + " pages");
            }
        }
    }

    /**
     * Book's fields are package-private and this class is in the same package, so Field.set works
     * without setAccessible. IllegalAccessException is rethrown unchecked.
     */
    private static void set(Field field, Object target, Object value) {
        try {
            field.set(target, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
