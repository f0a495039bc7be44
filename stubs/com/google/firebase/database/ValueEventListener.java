// Stand-in for the realtime database's value listener.
package com.google.firebase.database;

public interface ValueEventListener {

    /** The data was read. */
    void onDataChange(DataSnapshot snapshot);

    /** The read failed. */
    void onCancelled(DatabaseError error);
}
