// Stand-in for Firebase Realtime Database: a node of the JSON file, numbers kept as numbers.
package com.google.firebase.database;

import org.json.JSONObject;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public DataSnapshot child(String name) {
        return new DataSnapshot(value instanceof JSONObject ? ((JSONObject) value).opt(name) : null);
    }

    /**
     * The JSON value of this node, or null where the node is missing or JSON null.
     */
    public Object getValue() {
        // Whole numbers may come back as Integer here; Firebase gives Long.
        return value == JSONObject.NULL ? null : value;
    }
}
