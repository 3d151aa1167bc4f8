// Stand-in for Firebase Installations' persisted entry.
package installations;

public class InstallationEntry {
    public static final Object initMarker = new Object();
    public final String fid;
    public final RegistrationState status;
    public final String authToken;
    public final String refreshToken;
    public final long tokenCreationEpochInSecs;
    public final long expiresInSecs;
    public final String fisError;

    /**
     * Accepts a null status, unlike Firebase's entry builder, which throws on a null or unset
     * status.
     */
    public InstallationEntry(String fid, RegistrationState status, String authToken, String refreshToken,
            long tokenCreationEpochInSecs, long expiresInSecs, String fisError) {
        this.fid = fid;
        this.status = status;
        this.authToken = authToken;
        this.refreshToken = refreshToken;
        this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        this.expiresInSecs = expiresInSecs;
        this.fisError = fisError;
    }
}
