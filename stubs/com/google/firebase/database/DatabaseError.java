/*
 * Stand-in for Firebase Realtime Database's DatabaseError (see FirebaseDatabase). A read of the
 * in-memory tree cannot fail, so none is ever made.
 */
package com.google.firebase.database;

public class DatabaseError {

    private DatabaseError() {
    }
}
