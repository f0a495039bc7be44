// Stand-in for the realtime database's error.
package com.google.firebase.database;

public class DatabaseError {

    public final String message;

    public DatabaseError(String message) {
        this.message = message;
    }
}
