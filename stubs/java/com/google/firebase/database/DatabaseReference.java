// Stand-in for the Firebase Realtime Database SDK, which is not served here: a path into the
// in-memory tree of a FirebaseDatabase; writes change the tree and re-fire the value listeners.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

public class DatabaseReference {
    private final FirebaseDatabase db;
    private final String path; // "/a/b/" form; "/" is the root

    DatabaseReference(FirebaseDatabase db, String path) {
        this.db = db;
        String p = "/";
        for (String s : segments(path)) p += s + "/";
        this.path = p;
    }

    public DatabaseReference child(String childPath) {
        return new DatabaseReference(db, path + childPath);
    }

    public String getKey() {
        String[] s = segments(path);
        return s.length == 0 ? null : s[s.length - 1];
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        deliver(path, listener);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        db.listeners.add(Map.entry(path, listener));
        deliver(path, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        db.listeners.remove(Map.entry(path, listener));
    }

    public Task<Void> setValue(Object value) {
        db.root = put(db.root, segments(path), 0, copy(value));
        changed();
        return Tasks.forResult(null);
    }

    public Task<Void> updateChildren(Map<String, Object> update) {
        for (Map.Entry<String, Object> e : update.entrySet()) {
            db.root = put(db.root, segments(path + e.getKey()), 0, copy(e.getValue()));
        }
        changed();
        return Tasks.forResult(null);
    }

    // Re-fires every value listener at, below or above this path.
    private void changed() {
        for (Map.Entry<String, ValueEventListener> e : new ArrayList<>(db.listeners)) {
            if (e.getKey().startsWith(path) || path.startsWith(e.getKey())) deliver(e.getKey(), e.getValue());
        }
    }

    // Takes the snapshot now and hands it to the listener on the main looper.
    private void deliver(String at, ValueEventListener listener) {
        String[] s = segments(at);
        DataSnapshot snapshot = new DataSnapshot(s.length == 0 ? null : s[s.length - 1], copy(get(db.root, s)));
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(snapshot));
    }

    static String[] segments(String path) {
        return Arrays.stream(path.split("/")).filter(s -> !s.isEmpty()).toArray(String[]::new);
    }

    static Object get(Object node, String[] path) {
        for (String s : path) node = node instanceof Map ? ((Map<?, ?>) node).get(s) : null;
        return node;
    }

    // Returns the node with path[i..] set to value (null removes it); empty maps are dropped.
    @SuppressWarnings("unchecked")
    private static Object put(Object node, String[] path, int i, Object value) {
        if (i == path.length) return value instanceof ServerValue.Increment ? ((ServerValue.Increment) value).add(node) : value;
        Map<String, Object> m = node instanceof Map ? (Map<String, Object>) node : new TreeMap<>();
        Object c = put(m.get(path[i]), path, i + 1, value);
        if (c == null) m.remove(path[i]); else m.put(path[i], c);
        return m.isEmpty() ? null : m;
    }

    // Deep copy into sorted maps, without null values or empty maps.
    static Object copy(Object v) {
        if (!(v instanceof Map)) return v;
        Map<String, Object> m = new TreeMap<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
            Object c = copy(e.getValue());
            if (c != null) m.put(String.valueOf(e.getKey()), c);
        }
        return m.isEmpty() ? null : m;
    }
}
