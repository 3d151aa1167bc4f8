// Stands in for Intercom's sheet activity (the SDK is not served): finishes with the result it is handed.
package io.intercom.android.sdk.activities;

import android.app.Activity;

public class IntercomSheetActivity extends Activity {
    public static void k(IntercomSheetActivity activity, i.a_2 result) {
        if (activity == null || result == null) return;
        activity.setResult(result.resultCode, result.data);
        activity.finish();
    }
}
