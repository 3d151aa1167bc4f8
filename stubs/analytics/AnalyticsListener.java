// Stand-in for a merged library class: kind 18 is the crop library's options, whose payload is their Bundle.
package analytics;

import android.os.Bundle;

public class AnalyticsListener {
    public final int kind;
    public final Object payload;

    public AnalyticsListener(int kind) {
        this.kind = kind;
        this.payload = kind == 18 ? new Bundle() : null;
    }
}
