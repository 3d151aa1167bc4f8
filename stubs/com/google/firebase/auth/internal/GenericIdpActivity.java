// Stand-in for Firebase Auth's identity-provider sign-in activity (firebase-auth is not served).
package com.google.firebase.auth.internal;

import androidx.fragment.app.FragmentActivity;

public class GenericIdpActivity extends FragmentActivity {
}
