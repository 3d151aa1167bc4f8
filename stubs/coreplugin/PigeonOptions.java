// Stand-in for the Flutter Firebase core plugin's options message from Dart.
package coreplugin;

public class PigeonOptions {
    public String apiKey;
    public String appId;
    public String messagingSenderId;
    public String projectId;
    public String databaseUrl;
    public String storageBucket;
    public String trackingId;
    public String authDomain;
}
