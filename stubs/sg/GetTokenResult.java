// Stand-in for Firebase Auth's token result (firebase-auth is not served): the raw token and its claims.
package sg;

import java.util.Map;

public class GetTokenResult {
    public final String token;
    public final Map claims;

    public GetTokenResult(String token, Map claims) {
        this.token = token;
        this.claims = claims;
    }
}
