package io.github.galralin.sda.reflection;

import io.github.galralin.sda.FieldWriter;

import java.lang.reflect.Field;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Skeletal basis for producers that handle only supported field types and cache
 * type-scoped producers per field type. Unsupported types yield empty result.
 */
abstract class AbstractClassCachingProducer implements FieldWriterProducer {
    private final ConcurrentHashMap<Class<?>, FieldWriterProducer> cache = new ConcurrentHashMap<>();

    /**
     * Determines if this producer supports given type.
     * @param type Field type.
     * @return True if can produce with this producer, false otherwise.
     */
    public abstract boolean isSupported(Class<?> type);

    /**
     * Called to produce FieldWriterProducer for given type.
     * Result is cached.
     * @param type Field type data to produce writer for.
     * @return New type-scoped producer.
     */
    public abstract FieldWriterProducer initializeCache(Class<?> type);

    @Override
    public final Optional<FieldWriter<?>> apply(Field field, String columnName) {
        Class<?> fieldType = field.getType();
        // A cached type skips isSupported; an unsupported type is never cached, so isSupported
        // runs again on every call for it.
        if (!cache.containsKey(fieldType) && !isSupported(fieldType)) {
            return Optional.empty();
        }

        // computeIfAbsent builds each type's producer at most once, even under concurrent calls;
        // the cached producer still gets the concrete field and column.
        return cache.computeIfAbsent(fieldType, this::initializeCache).apply(field, columnName);
    }
}
