// Stand-in for Firebase Installations' entry builder.
package entries;

import installations.InstallationEntry;
import installations.RegistrationState;

public class EntryBuilder {
    public String fid;
    public String authToken;
    public String refreshToken;
    public long tokenCreationEpochInSecs;
    public long expiresInSecs;
    public String fisError;
    private RegistrationState status;

    public EntryBuilder(int unused) {
    }

    public void setStatus(RegistrationState status) {
        if (status == null) {
            throw new NullPointerException("Null registrationStatus");
        }
        this.status = status;
    }

    public InstallationEntry build() {
        // Builds even with no status set; the AutoValue builder throws IllegalStateException for
        // missing required properties.
        return new InstallationEntry(fid, status, authToken, refreshToken, tokenCreationEpochInSecs, expiresInSecs, fisError);
    }
}
