// Stand-in for Firebase's app options builder.
package appcore;

public class AppOptionsBuilder {
    public String apiKey;
    public String applicationId;
    public String databaseUrl;
    public String gcmSenderId;
    public String projectId;
    public String storageBucket;
    public String gaTrackingId;
}
