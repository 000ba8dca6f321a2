// Stand-in for firebase-auth's FirebaseUser (the stand-in FirebaseAuth never has one).
package com.google.firebase.auth;

public abstract class FirebaseUser {
    public abstract String getUid();
}
