// Stands in for Firebase Auth's multi-factor resolver: its user, app name and session.
package tg;

public final class g_2 extends sg.w_2 {
    public final User b;
    public final String c;
    public final Object e;

    public g_2(User user, String appName, Object session) {
        this.b = user;
        this.c = appName;
        this.e = session;
    }

    public static final class User {
        public final String b;

        public User(String uid) {
            this.b = uid;
        }
    }
}
