/*
 * Checks that a token's claims are read from the part between its two dots, and that a token which
 * can't be parsed still keeps its text but gets an empty claims map.
 */
package auth.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import sg.GetTokenResult;

@RunWith(RobolectricTestRunner.class)
public class GetTokenResultFactoryTest {
    @Test
    public void claimsComeFromTheTokensMiddlePart() {
        // The claims are encoded URL-safe, without padding and without line breaks, which is the
        // form the factory decodes.
        String claims = Base64.encodeToString("{\"sub\":\"u1\"}".getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        GetTokenResult result = GetTokenResultFactory.createTokenResult("h." + claims + ".s");
        assertEquals("u1", result.claims.get("sub"));
    }

    @Test
    public void badTokenKeepsTheTokenWithNoClaims() {
        // The first token has no dots, and the other two have middle parts the factory can't turn
        // into claims.
        for (String token : new String[] {"no-parts", "h.e30K!.s", "h.bm90IGpzb24.s"}) {
            GetTokenResult result = GetTokenResultFactory.createTokenResult(token);
            assertEquals(token, result.token);
            // None of them throws: the result holds the raw token and no claims.
            assertTrue(result.claims.isEmpty());
        }
    }
}
