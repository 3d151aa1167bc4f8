// Stand-in for the Intercom SDK's user attributes (not served): the name and email to update.
package io.intercom.android.sdk;

public class UserAttributes {
    public final String name;
    public final String email;

    UserAttributes(String name, String email) {
        this.name = name;
        this.email = email;
    }

    public static class Builder {
        private String name;
        private String email;

        public Builder withName(String name) {
            this.name = name;
            return this;
        }

        public Builder withEmail(String email) {
            this.email = email;
            return this;
        }

        public UserAttributes build() {
            return new UserAttributes(name, email);
        }
    }
}
