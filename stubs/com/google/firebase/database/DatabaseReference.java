/*
 * Stand-in for Firebase Realtime Database's DatabaseReference (see FirebaseDatabase): a path into
 * the in-memory tree that can be written.
 */
package com.google.firebase.database;

import java.util.Locale;

public class DatabaseReference extends Query {

    private static long lastPushTime;
    private static int pushSequence;

    DatabaseReference(FirebaseDatabase database, String path) {
        super(database, path, null, null);
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, path.isEmpty() ? pathString : path + "/" + pathString);
    }

    /** A child with a new unique key; keys made later sort after those made before. */
    public DatabaseReference push() {
        synchronized (DatabaseReference.class) {
            long now = Math.max(System.currentTimeMillis(), lastPushTime);
            pushSequence = now == lastPushTime ? pushSequence + 1 : 0;
            lastPushTime = now;
            return child(String.format(Locale.ROOT, "-%013d%06d", now, pushSequence));
        }
    }

    /** Strings, numbers and maps are stored; ServerValue.TIMESTAMP becomes the time; null deletes. */
    public void setValue(Object value) {
        database.write(path, value);
    }
}
