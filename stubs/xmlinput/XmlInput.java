// Stand-in for a player's loadable input: the stream a manifest is read from.
package xmlinput;

import java.io.FilterInputStream;
import java.io.InputStream;

public final class XmlInput extends FilterInputStream {
    public XmlInput(InputStream in) {
        super(in);
    }
}
