package io.github.galralin.sda.reflection;

import io.github.galralin.sda.FieldWriter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Optional;

/**
 * FieldWriterProducer that tries to receive result from list of pre-defined producers,
 * evaluated in same order as they were added.
 * Returns first non-empty result, or empty one.
 */
public class FieldWriterProducerSequentialList implements FieldWriterProducer {
    private final ArrayList<FieldWriterProducer> producerList = new ArrayList<>();

    /**
     * Create new instance from given list of producers.
     *
     * @param producerList List of producers to be used in chain of responsibility.
     */
    public FieldWriterProducerSequentialList(Iterable<? extends FieldWriterProducer> producerList) {
        // A null list yields an empty chain whose apply always returns empty.
        if (producerList != null) {
            for (FieldWriterProducer producer : producerList) {
                add(producer);
            }
        }
    }

    /**
     * Adds given producer to processing chain.
     *
     * @param producer Producer to add.
     */
    public void add(FieldWriterProducer producer) {
        // Nested lists are flattened by copying their current producers; later additions to the
        // nested list do not reach this one.
        if (producer instanceof FieldWriterProducerSequentialList) {
            producerList.addAll(((FieldWriterProducerSequentialList) producer).producerList);
        } else if (producer != null) {
            // Null producers are skipped.
            producerList.add(producer);
        }
    }

    /**
     * Produces writer for given field and column.
     *
     * @param field  Field instance to produce writer for.
     * @param column Column to write data to.
     * @return FieldWriter (optional) for given field and column.
     */
    @Override
    public Optional<FieldWriter<?>> apply(Field field, String column) {
        // Order decides precedence: the first producer returning a present writer wins and later
        // ones are not consulted.
        for (FieldWriterProducer producer : producerList) {
            Optional<FieldWriter<?>> fieldWriter = producer.apply(field, column);
            if (fieldWriter.isPresent()) {
                return fieldWriter;
            }
        }

        return Optional.empty();
    }
}
