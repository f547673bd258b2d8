/*
 * Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database, not served here):
 * one tree held in memory for the process, with only the members this app calls.
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {

    private static final FirebaseDatabase instance = new FirebaseDatabase();

    /** Each node is a String, a number or a map of child key to node. */
    private Map<String, Object> root = new TreeMap<>();

    /** Listeners that hear every write, each with the query it reads. */
    final Map<ValueEventListener, Query> listeners = new LinkedHashMap<>();

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    Object read(String path) {
        Object node = root;
        for (String key : keys(path)) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        // A node with no children left holds no data.
        return node instanceof Map && ((Map<?, ?>) node).isEmpty() ? null : node;
    }

    @SuppressWarnings("unchecked")
    void write(String path, Object value) {
        Object stored = store(value);
        String[] keys = keys(path);
        if (keys.length == 0) {
            root = stored instanceof Map ? (Map<String, Object>) stored : new TreeMap<String, Object>();
        } else {
            Map<String, Object> node = root;
            for (int i = 0; i < keys.length - 1; i++) {
                if (!(node.get(keys[i]) instanceof Map)) {
                    node.put(keys[i], new TreeMap<String, Object>());
                }
                node = (Map<String, Object>) node.get(keys[i]);
            }
            if (stored == null) {
                node.remove(keys[keys.length - 1]);
            } else {
                node.put(keys[keys.length - 1], stored);
            }
        }
        for (Map.Entry<ValueEventListener, Query> listener : new ArrayList<>(listeners.entrySet())) {
            listener.getKey().onDataChange(listener.getValue().snapshot());
        }
    }

    private static String[] keys(String path) {
        return path.isEmpty() ? new String[0] : path.split("/");
    }

    /** Copies a written value into the tree's form; null, or a map left empty, deletes. */
    private static Object store(Object value) {
        if (ServerValue.TIMESTAMP.equals(value)) {
            return System.currentTimeMillis();
        }
        if (value instanceof Map) {
            Map<String, Object> node = new TreeMap<>();
            for (Map.Entry<?, ?> child : ((Map<?, ?>) value).entrySet()) {
                Object stored = store(child.getValue());
                if (stored != null) {
                    node.put(String.valueOf(child.getKey()), stored);
                }
            }
            return node.isEmpty() ? null : node;
        }
        // Whole numbers are kept as Long.
        return value instanceof Integer ? Long.valueOf((Integer) value) : value;
    }
}
