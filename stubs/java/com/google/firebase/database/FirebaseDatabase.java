// Stand-in for the Firebase Realtime Database SDK, which is not served here: an in-memory tree per
// database URL, filled on first use from the class-path resource /sample-data.json (stubs/sample-data.json).
package com.google.firebase.database;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import org.json.JSONObject;

public class FirebaseDatabase {
    // Every instance, keyed by URL ("" for the default one); all database state lives here.
    private static final Map<String, FirebaseDatabase> INSTANCES = new HashMap<>();

    Object root;
    final List<Map.Entry<String, ValueEventListener>> listeners = new ArrayList<>();

    public static FirebaseDatabase getInstance() {
        return getInstance("");
    }

    public static synchronized FirebaseDatabase getInstance(String url) {
        return INSTANCES.computeIfAbsent(url, u -> new FirebaseDatabase());
    }

    private FirebaseDatabase() {
        try (InputStream in = FirebaseDatabase.class.getResourceAsStream("/sample-data.json")) {
            root = fromJson(new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new RuntimeException("cannot read /sample-data.json", e);
        }
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    private static Object fromJson(Object j) {
        if (j == JSONObject.NULL) return null;
        if (!(j instanceof JSONObject)) return j;
        JSONObject o = (JSONObject) j;
        Map<String, Object> m = new TreeMap<>();
        for (Iterator<String> it = o.keys(); it.hasNext(); ) {
            String k = it.next();
            Object v = fromJson(o.opt(k));
            if (v != null) m.put(k, v);
        }
        return m;
    }
}
