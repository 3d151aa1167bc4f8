// Stand-in for a player's loadable parser interface.
package observers;

import android.net.Uri;

import java.io.IOException;

import xmlinput.XmlInput;

public interface Observer {
    Object parseXml(Uri uri, XmlInput input) throws IOException;
}
