// Stand-in for the Firebase Realtime Database SDK, which is not served here: an immutable copy of
// one node of the in-memory tree, read as plain values, maps or beans (via public setters).
package com.google.firebase.database;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public DataSnapshot child(String path) {
        String[] s = DatabaseReference.segments(path);
        return new DataSnapshot(s[s.length - 1], DatabaseReference.get(value, s));
    }

    public boolean exists() {
        return value != null;
    }

    public boolean hasChild(String path) {
        return child(path).exists();
    }

    public String getKey() {
        return key;
    }

    /**
     * Children come in plain string order of their keys, so "10" precedes "2", unlike Firebase,
     * which puts integer keys first in numeric order.
     */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> list = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) list.add(new DataSnapshot((String) e.getKey(), e.getValue()));
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> type) {
        return (T) convert(value, type);
    }

    private static Object convert(Object v, Class<?> t) {
        if (v == null) return null;
        if (t == int.class || t == Integer.class) return ((Number) v).intValue();
        if (t == long.class || t == Long.class) return ((Number) v).longValue();
        if (t == double.class || t == Double.class) return ((Number) v).doubleValue();
        if (t == float.class || t == Float.class) return ((Number) v).floatValue();
        if (t == boolean.class || t == Boolean.class) return (Boolean) v;
        if (t == String.class) return (String) v;
        if (t.isInstance(v)) return v; // Object, Map
        try {
            Object bean = t.getDeclaredConstructor().newInstance();
            Map<?, ?> m = (Map<?, ?>) v;
            // Only public one-argument setters are filled, unlike Firebase, which also fills
            // public fields.
            for (Method setter : t.getMethods()) {
                String n = setter.getName();
                if (n.length() < 4 || !n.startsWith("set") || setter.getParameterCount() != 1) continue;
                Object c = m.get(Character.toLowerCase(n.charAt(3)) + n.substring(4));
                if (c != null) setter.invoke(bean, convert(c, setter.getParameterTypes()[0]));
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("cannot convert to " + t.getName(), e);
        }
    }
}
