// Stand-in for the Intercom SDK's user registration (not served): the user id or email to log in with.
package io.intercom.android.sdk.identity;

public class Registration {
    public String userId;
    public String email;

    public static Registration create() {
        return new Registration();
    }

    public Registration withUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public Registration withEmail(String email) {
        this.email = email;
        return this;
    }
}
