/*
 * Stand-in for Firebase Auth (a sign-in service): it starts signed out; the only sign-in it
 * allows on its own is the anonymous one. Fields keep the shrunk names the code reads: a the app,
 * e the API client, f the current user, i the tenant id.
 */
package com.google.firebase.auth;

import unnamed.AuthApiClient;
import unnamed.AuthUser;
import unnamed.FirebaseApp;

public final class FirebaseAuth {
    private static FirebaseAuth instance;
    public final FirebaseApp a = FirebaseApp.getInstance();
    public final AuthApiClient e = new AuthApiClient();
    public AuthUser f;
    public String i;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }
}
