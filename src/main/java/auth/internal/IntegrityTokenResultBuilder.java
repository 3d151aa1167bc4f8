/*
 * build copies the mutable token field, null included, into a new immutable Result, so later
 * changes to the builder leave built results as they were.
 */
package auth.internal;

/**
 * Builds the result of a Play Integrity token request, which the phone sign-in sends on.
 */
public final class IntegrityTokenResultBuilder {
    public String token;

    public Result build() {
        return new Result(token);
    }

    public static final class Result {
        public final String token;

        Result(String token) {
            this.token = token;
        }
    }
}
