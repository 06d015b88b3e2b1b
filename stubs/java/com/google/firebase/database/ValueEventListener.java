// Stand-in for the Firebase Realtime Database SDK, which is not served here: the value callback.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
