// Stand-in for Firebase Realtime Database, which no registry here serves: the database is a JSON
// file, stubs/database.json, or the file that the system property firebase.database.file names.
package com.google.firebase.database;

import java.util.Collections;

public class FirebaseDatabase {
    private static final FirebaseDatabase instance = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        // No initialized FirebaseApp is needed here; Firebase throws without one.
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(Collections.<String>emptyList());
    }

    static String file() {
        return System.getProperty("firebase.database.file", "stubs/database.json");
    }
}
