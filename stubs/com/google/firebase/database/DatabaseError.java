// Stand-in for Firebase Realtime Database: a read that failed.
package com.google.firebase.database;

/**
 * Carries no code or message here, unlike Firebase.
 */
public class DatabaseError {
}
