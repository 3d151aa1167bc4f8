// Stand-in for the crop library's request builder: the intent to the crop screen and its extras, which
// start with the input and output Uris.
package spec;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class ButtonSpec {
    public final Intent intent = new Intent();
    public final Bundle extras = new Bundle();

    public ButtonSpec(Uri source, Uri destination) {
        extras.putParcelable("com.yalantis.ucrop.InputUri", source);
        extras.putParcelable("com.yalantis.ucrop.OutputUri", destination);
    }
}
