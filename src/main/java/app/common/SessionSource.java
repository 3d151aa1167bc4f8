/*
 * Holds a session's credentials and ticket, both untyped and null until set.
 */
package app.common;

/** The credentials and ticket that a session is created from. */
public class SessionSource {
    public Object credentials;
    public Object ticket;
}
