// Stand-in for the media player's track format: its MIME type.
package media;

public class CodecFormat {
    public final String mimeType;

    public CodecFormat(String mimeType) {
        this.mimeType = mimeType;
    }
}
