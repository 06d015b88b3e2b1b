// Stand-in for the Firebase Realtime Database SDK, which is not served here: a value that a write
// works out from what the tree holds when the write lands.
package com.google.firebase.database;

public class ServerValue {
    public static Object increment(long delta) {
        return new Increment(delta);
    }

    static final class Increment {
        private final long delta;

        private Increment(long delta) {
            this.delta = delta;
        }

        // The stored number plus delta; a missing or non-numeric node counts as 0.
        Object add(Object node) {
            return (node instanceof Number ? ((Number) node).longValue() : 0) + delta;
        }
    }
}
