// A small stand-in for Firebase's instance id, written for this project from its callers:
// one token per process, generated once.
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {
    private static FirebaseInstanceId instance;
    private String token;

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public synchronized String getToken() {
        if (token == null) {
            // A random value per process, unlike Firebase, whose token is issued by its servers
            // and kept across restarts.
            token = UUID.randomUUID().toString();
        }
        return token;
    }
}
