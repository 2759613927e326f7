// Stand-in for Firebase Authentication: one user, always signed in. Not the real SDK.
package com.google.firebase.auth;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private final FirebaseUser user = new FirebaseUser("demo-user");

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /**
     * Never null; Firebase gives null when no user is signed in.
     */
    public FirebaseUser getCurrentUser() {
        return user;
    }
}
