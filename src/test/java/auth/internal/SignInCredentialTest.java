/*
 * Checks which provider a SignInCredential takes its user info from, and that the credential comes
 * back whole after a Parcel round trip. The user's provider id and email come from the last
 * provider entry with a non-empty email, and the uid comes from the request.
 */
package auth.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.Parcel;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignInCredentialTest {
    @Test
    public void lastProviderWithEmailNamesTheUserAndSurvivesAParcel() {
        // Of the three entries the last, "phone", has an empty email, so "password" with "b@y" is
        // the one expected to name the user.
        ProviderRequest request = new ProviderRequest("uid1", Arrays.asList(new ProviderData("google.com", "a@x"),
                new ProviderData("password", "b@y"), new ProviderData("phone", "")), new AdditionalInfo());
        Parcel parcel = Parcel.obtain();
        new SignInCredential(request).writeToParcel(parcel, 0);
        // Rewinds the parcel so reading starts at the first byte written.
        parcel.setDataPosition(0);
        SignInCredential read = SignInCredential.CREATOR.createFromParcel(parcel);
        assertEquals("password", read.userInfo.providerId);
        assertEquals("b@y", read.userInfo.email);
        assertEquals("uid1", read.userInfo.uid);
        // The request's provider list survives the parcel in order, so the first entry still holds
        // "a@x".
        assertEquals("a@x", read.request.providerDataList.get(0).email);
        assertNotNull(read.extras);
    }

    @Test
    public void withNoEmailOnlyTheUidIsKept() {
        // An empty provider list and null extra info still build a credential, but with no email
        // to pick.
        SignInCredential credential = new SignInCredential(new ProviderRequest("uid2", Collections.emptyList(), null));
        assertEquals("uid2", credential.userInfo.uid);
        assertNull(credential.userInfo.email);
    }
}
