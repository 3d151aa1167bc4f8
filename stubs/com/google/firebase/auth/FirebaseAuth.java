// Stand-in for Firebase Auth's entry point (firebase-auth is not served; type only).
package com.google.firebase.auth;

public class FirebaseAuth {
}
