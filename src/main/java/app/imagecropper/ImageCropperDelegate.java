/*
 * Bridges the crop screen's activity result to the pending cropImage reply. It keeps the last
 * cropped path in the private "image_cropper" preferences.
 */
package app.imagecropper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import channel.CallResult;

import xl.t_2;

/**
 * Holds the activity, the cache of the last cropped path and the pending cropImage reply. As the
 * activity's result listener it answers the crop screen's result (request code 69): the cropped
 * file's path, which it also caches for recoverImage, null when cancelled, or the crop error.
 */
public class ImageCropperDelegate implements t_2 {
    public final Activity activity;
    public final SharedPreferences preferences;
    public CallResult pendingResult;

    public ImageCropperDelegate(Activity activity) {
        this.activity = activity;
        this.preferences = activity.getSharedPreferences("image_cropper", Context.MODE_PRIVATE);
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returning false lets other result listeners handle request codes they own.
        if (requestCode != 69) {
            return false;
        }
        CallResult result = pendingResult;
        // Cleared before answering, so a reply goes out only once, even if another result arrives.
        pendingResult = null;
        if (resultCode == Activity.RESULT_OK) {
            String path = ((Uri) data.getParcelableExtra("com.yalantis.ucrop.OutputUri")).getPath();
            // The path is cached even when no reply is waiting, so recoverImage can still find it.
            preferences.edit().putString("imagecropper.FILENAME_CACHE_KEY", path).apply();
            if (result != null) {
                result.success(path);
            }
        } else if (result == null) {
            // With no reply waiting, a cancel or error has nowhere to go, yet the result is still
            // claimed.
            return true;
        } else if (resultCode == 96) {
            Throwable error = (Throwable) data.getSerializableExtra("com.yalantis.ucrop.Error");
            result.error("crop_error", error.getLocalizedMessage(), error);
        } else {
            result.success(null);
        }
        return true;
    }
}
