/*
 * Stand-in for Firebase Realtime Database's DataSnapshot (see FirebaseDatabase): the data of one
 * node, read at one moment.
 */
package com.google.firebase.database;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    /** The children in the order of the query that read them. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> child : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot((String) child.getKey(), child.getValue()));
            }
        }
        return children;
    }

    /**
     * The value as valueType. A map becomes a valueType made by its empty constructor, each child
     * passed to the setter of the same name; children without one are ignored.
     */
    public <T> T getValue(Class<T> valueType) {
        if (!(value instanceof Map) || valueType.isInstance(value)) {
            return valueType.cast(value);
        }
        try {
            T object = valueType.getConstructor().newInstance();
            for (Map.Entry<?, ?> child : ((Map<?, ?>) value).entrySet()) {
                for (Method method : valueType.getMethods()) {
                    if (method.getParameterTypes().length == 1
                            && method.getName().equalsIgnoreCase("set" + child.getKey())) {
                        method.invoke(object, convert(child.getValue(), method.getParameterTypes()[0]));
                    }
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot map " + key + " to " + valueType.getName(), e);
        }
    }

    private static Object convert(Object value, Class<?> type) {
        // Numbers are stored as Long.
        return type == int.class || type == Integer.class ? ((Number) value).intValue() : value;
    }
}
