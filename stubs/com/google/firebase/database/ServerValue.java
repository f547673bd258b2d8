/*
 * Stand-in for Firebase Realtime Database's ServerValue (see FirebaseDatabase).
 */
package com.google.firebase.database;

import java.util.Collections;
import java.util.Map;

public class ServerValue {

    /** Written in place of a value, it is stored as the time of the write in milliseconds. */
    public static final Map<String, String> TIMESTAMP = Collections.singletonMap(".sv", "timestamp");
}
