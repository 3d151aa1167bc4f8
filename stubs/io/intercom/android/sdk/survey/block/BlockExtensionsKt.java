// Stands in for Intercom's link handling in a survey block: opens the span's URL (no Intercom here).
package io.intercom.android.sdk.survey.block;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.style.URLSpan;

public final class BlockExtensionsKt {
    public static void a(URLSpan span, Context context, Object link) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(span.getURL())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
