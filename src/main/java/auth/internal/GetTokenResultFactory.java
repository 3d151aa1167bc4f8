package auth.internal;

import com.google.android.gms.internal.firebase_auth_api.zzzh;

import ce.Logger;
import java.util.HashMap;
import java.util.Map;
import sg.GetTokenResult;

/**
 * Creates {@link GetTokenResult} objects from token {@link String}s.
 */
public abstract class GetTokenResultFactory {
    public static final Logger logger = new Logger("GetTokenResultFactory");

    /**
     * Converts a <code>String</code> token to a {@link GetTokenResult}.
     * If the claims cannot be parsed, the result has no claims.
     */
    public static GetTokenResult createTokenResult(String token) {
        Map claims;
        try {
            // Only zzzh is caught. Any other exception from parsing reaches the caller.
            claims = TokenClaimsParser.parse(token);
        } catch (zzzh exception) {
            logger.warn(exception, "Error parsing token claims", new Object[0]);
            claims = new HashMap();
        }
        // The raw token is kept even when its claims map is empty.
        return new GetTokenResult(token, claims);
    }

}
