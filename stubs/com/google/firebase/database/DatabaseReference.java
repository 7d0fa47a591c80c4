// Stand-in for Firebase Realtime Database: a path into the JSON file that FirebaseDatabase names.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class DatabaseReference {
    private final List<String> path;

    DatabaseReference(List<String> path) {
        this.path = path;
    }

    public DatabaseReference child(String name) {
        List<String> childPath = new ArrayList<>(path);
        // The name is neither checked nor split at slashes here, unlike Firebase, which splits a
        // path into segments and rejects characters such as '.'.
        childPath.add(name);
        return new DatabaseReference(childPath);
    }

    /**
     * Reads the file now and hands the listener the node at this path on the main thread, after
     * this call returns; a file that can't be read or parsed reaches onCancelled.
     */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        Runnable delivery;
        try {
            String text = new String(Files.readAllBytes(Paths.get(FirebaseDatabase.file())), StandardCharsets.UTF_8);
            DataSnapshot node = new DataSnapshot(new JSONObject(text));
            for (String name : path) {
                node = node.child(name);
            }
            final DataSnapshot snapshot = node;
            delivery = new Runnable() {
                @Override
                public void run() {
                    listener.onDataChange(snapshot);
                }
            };
        } catch (Exception e) {
            delivery = new Runnable() {
                @Override
                public void run() {
                    listener.onCancelled(new DatabaseError());
                }
            };
        }
        new Handler(Looper.getMainLooper()).post(delivery);
    }
}
