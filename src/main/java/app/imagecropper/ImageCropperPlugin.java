/*
 * Bridges a method channel to an image-cropping activity. Attaching to the engine makes this
 * object the channel's handler, and attaching to an activity creates an ImageCropperDelegate that
 * is stored here and added to the binding's result listeners. A "cropImage" call reads crop
 * options from the call, leaves the CallResult in the delegate's pendingResult without answering
 * it, packs the options into a Bundle under the crop activity's extra keys and starts CropActivity
 * for a result. A "recoverImage" call replies with a file path kept in the delegate's preferences
 * and removes it; both calls need an attached activity, and any other method name gets no reply.
 */
package app.imagecropper;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;

import com.omega.graya.R;

import analytics.AnalyticsListener;

import aspect.AspectRatioOption;

import bridge.ResultWrapper;

import cropper.CropActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import embedding.ActivityBindingImpl;

import engine.EngineBinding;
import engine.EnginePlugin;

import lifecycle.ActivityAwarePlugin;
import lifecycle.ActivityBinding;

import channel.CallHandler;
import channel.CallResult;
import channel.Channel;
import channel.ChannelCall;

import spec.ButtonSpec;

public class ImageCropperPlugin implements CallHandler, EnginePlugin, ActivityAwarePlugin {
    /**
     * Current activity binding, kept so onDetachedFromActivity can remove the same delegate it
     * added; null while detached.
     */
    public ActivityBinding activityBinding;
    /**
     * Per-activity helper holding the activity, preferences and pending result; null while no
     * activity is attached, in which case either handled call throws NullPointerException.
     */
    public ImageCropperDelegate delegate;

    @Override
    public final void onAttachedToEngine(EngineBinding engineBinding) {
        // Every call on this channel name is routed to onMethodCall.
        new Channel(engineBinding.messenger, "plugins.sample.example/image_cropper").setHandler(this);
    }

    /**
     * No engine-level state is held here, and the channel handler is left in place.
     */
    @Override
    public final void onDetachedFromEngine(EngineBinding binding) {
    }

    @Override
    public final void onAttachedToActivity(ActivityBinding binding) {
        // A binding of any other class fails here with ClassCastException.
        ActivityBindingImpl bindingImpl = (ActivityBindingImpl) binding;
        ImageCropperDelegate cropperDelegate = new ImageCropperDelegate(bindingImpl.activity);
        this.delegate = cropperDelegate;
        this.activityBinding = binding;
        // The delegate registered here must be the same object later passed to
        // removeResultListener, which is why it is also kept in the delegate field.
        bindingImpl.addResultListener(cropperDelegate);
    }

    @Override
    public final void onDetachedFromActivityForConfigChanges() {
        // A configuration change is handled as a full detach followed by a fresh attach, so a new
        // delegate replaces the old one.
        onDetachedFromActivity();
    }

    @Override
    public final void onReattachedToActivityForConfigChanges(ActivityBinding binding) {
        onAttachedToActivity(binding);
    }

    @Override
    public final void onDetachedFromActivity() {
        // Calling this without a prior attach throws NullPointerException, because activityBinding
        // is null.
        ActivityBindingImpl bindingImpl = (ActivityBindingImpl) this.activityBinding;
        bindingImpl.removeResultListener(this.delegate);
        this.activityBinding = null;
        this.delegate = null;
    }

    @Override
    public final void onMethodCall(ChannelCall call, CallResult result) {
        // Method names are matched exactly; a null call.method throws NullPointerException.
        if (call.method.equals("cropImage")) {
            ImageCropperDelegate cropperDelegate = this.delegate;
            String sourcePath = call.argument("source_path");
            Integer maxWidth = call.argument("max_width");
            Integer maxHeight = call.argument("max_height");
            Double aspectRatioX = call.argument("ratio_x");
            Double aspectRatioY = call.argument("ratio_y");
            String formatName = call.argument("compress_format");
            Integer compressQuality = call.argument("compress_quality");
            ArrayList aspectRatioPresets = call.argument("android.aspect_ratio_presets");
            String cropStyle = call.argument("android.crop_style");
            String initAspectRatio = call.argument("android.init_aspect_ratio");
            // The result is parked on the delegate before the activity starts; this branch returns
            // without replying, and a second cropImage call before then overwrites the earlier
            // result.
            cropperDelegate.pendingResult = result;
            Activity activity = cropperDelegate.activity;
            File cacheDir = activity.getCacheDir();
            // Output file in the app cache named from the current time in milliseconds, giving
            // image_cropper_<millis>.png for "png" and .jpg for any other or missing format.
            File file = new File(cacheDir, "image_cropper_" + new Date().getTime() + (("png".equals(formatName) ? ".png" : ".jpg")));
            // A null source_path makes the File constructor throw NullPointerException before
            // anything is launched.
            Uri sourceUri = Uri.fromFile(new File(sourcePath));
            Uri destinationUri = Uri.fromFile(file);
            // The payload of this object serves as the Bundle that collects the crop options.
            AnalyticsListener cropOptions = new AnalyticsListener(18);
            // Any format other than exactly "png", including null, yields JPEG, matching the
            // extension chosen above.
            Bitmap.CompressFormat compressFormat = "png".equals(formatName) ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
            ((Bundle) cropOptions.payload).putString("com.yalantis.ucrop.CompressionFormatName", compressFormat.name());
            int quality;
            // Quality defaults to 90 when omitted; a supplied value is passed on without any range
            // check.
            if (compressQuality != null) {
                quality = compressQuality.intValue();
            } else {
                quality = 90;
            }
            ((Bundle) cropOptions.payload).putInt("com.yalantis.ucrop.CompressionQuality", quality);
            ((Bundle) cropOptions.payload).putInt("com.yalantis.ucrop.MaxBitmapSize", 10000);
            // Only the exact string "circle" turns on the circular dimmed layer; other styles
            // leave that key unset.
            if ("circle".equals(cropStyle)) {
                ((Bundle) cropOptions.payload).putBoolean("com.yalantis.ucrop.CircleDimmedLayer", true);
            }
            String toolbarTitle = call.argument("android.toolbar_title");
            Integer toolbarColor = call.argument("android.toolbar_color");
            Integer statusBarColor = call.argument("android.statusbar_color");
            Integer toolbarWidgetColor = call.argument("android.toolbar_widget_color");
            Integer backgroundColor = call.argument("android.background_color");
            Integer activeControlsColor = call.argument("android.active_controls_widget_color");
            Integer dimmedLayerColor = call.argument("android.dimmed_layer_color");
            Integer cropFrameColor = call.argument("android.crop_frame_color");
            Integer cropGridColor = call.argument("android.crop_grid_color");
            Integer cropFrameStrokeWidth = call.argument("android.crop_frame_stroke_width");
            Integer cropGridRowCount = call.argument("android.crop_grid_row_count");
            Integer cropGridColumnCount = call.argument("android.crop_grid_column_count");
            Integer cropGridStrokeWidth = call.argument("android.crop_grid_stroke_width");
            Boolean showCropGrid = call.argument("android.show_crop_grid");
            Boolean lockAspectRatio = call.argument("android.lock_aspect_ratio");
            Boolean hideBottomControls = call.argument("android.hide_bottom_controls");
            // Each UI option from here on is written only when the caller supplied it; absent
            // options are simply not put into the Bundle.
            if (toolbarTitle != null) {
                ((Bundle) cropOptions.payload).putString("com.yalantis.ucrop.UcropToolbarTitleText", toolbarTitle);
            }
            if (toolbarColor != null) {
                ((Bundle) cropOptions.payload).putInt("com.yalantis.ucrop.ToolbarColor", toolbarColor.intValue());
            }
            if (statusBarColor != null) {
                ((Bundle) cropOptions.payload).putInt("com.yalantis.ucrop.StatusBarColor", statusBarColor.intValue());
            } else if (toolbarColor != null) {
                // Without an explicit status bar color, use a darker shade of the toolbar color.
                float[] hsv = new float[3];
                Color.colorToHSV(toolbarColor.intValue(), hsv);
                // Example: a toolbar color with HSV value 0.5 gives a status bar color with value
                // 0.4, while hue and saturation stay the same.
                hsv[2] = hsv[2] * 0.8f;
                ((Bundle) cropOptions.payload).putInt("com.yalantis.ucrop.StatusBarColor", Color.HSVToColor(hsv));
            }
            if (toolbarWidgetColor != null) {
                ((Bundle) cropOptions.payload).putInt("com.yalantis.ucrop.UcropToolbarWidgetColor", toolbarWidgetColor.intValue());
            }
            if (backgroundColor != null) {
                ((Bundle) cropOptions.payload).putInt("com.yalantis.ucrop.UcropRootViewBackgroundColor", backgroundColor.intValue());
            }
            if (activeControlsColor != null) {
                ((Bundle) cropOptions.payload).putInt("com.yalantis.ucrop.UcropColorControlsWidgetActive", activeControlsColor.intValue());
            }
            if (dimmedLayerColor != null) {
                ((Bundle) cropOptions.payload).putInt("com.yalantis.ucrop.DimmedLayerColor", dimmedLayerColor.intValue());
            }
            if (cropFrameColor != null) {
                ((Bundle) cropOptions.payload).putInt("com.yalantis.ucrop.CropFrameColor", cropFrameColor.intValue());
            }
            if (cropGridColor != null) {
                ((Bundle) cropOptions.payload).putInt("com.yalantis.ucrop.CropGridColor", cropGridColor.intValue());
            }
            if (cropFrameStrokeWidth != null) {
                ((Bundle) cropOptions.payload).putInt("com.yalantis.ucrop.CropFrameStrokeWidth", cropFrameStrokeWidth.intValue());
            }
            if (cropGridRowCount != null) {
                ((Bundle) cropOptions.payload).putInt("com.yalantis.ucrop.CropGridRowCount", cropGridRowCount.intValue());
            }
            if (cropGridColumnCount != null) {
                ((Bundle) cropOptions.payload).putInt("com.yalantis.ucrop.CropGridColumnCount", cropGridColumnCount.intValue());
            }
            if (cropGridStrokeWidth != null) {
                ((Bundle) cropOptions.payload).putInt("com.yalantis.ucrop.CropGridStrokeWidth", cropGridStrokeWidth.intValue());
            }
            if (showCropGrid != null) {
                ((Bundle) cropOptions.payload).putBoolean("com.yalantis.ucrop.ShowCropGrid", showCropGrid.booleanValue());
            }
            // The flag is inverted: lock_aspect_ratio true writes FreeStyleCrop false, and false
            // writes true.
            if (lockAspectRatio != null) {
                ((Bundle) cropOptions.payload).putBoolean("com.yalantis.ucrop.FreeStyleCrop", !lockAspectRatio.booleanValue());
            }
            if (hideBottomControls != null) {
                ((Bundle) cropOptions.payload).putBoolean("com.yalantis.ucrop.HideBottomControls", hideBottomControls.booleanValue());
            }
            // Presets are handled only when both the preset list and the initial ratio name are
            // given; if either is missing the whole block is skipped.
            if (aspectRatioPresets != null && initAspectRatio != null) {
                ArrayList<AspectRatioOption> presetOptions = new ArrayList<>();
                int size = aspectRatioPresets.size();
                // Index of the preset named by initAspectRatio among the options kept.
                int selectedIndex = 0;
                for (int index = 0; index < size; index++) {
                    // A non-Map entry throws ClassCastException, while a null entry is skipped and
                    // does not count toward selectedIndex.
                    Map map = (Map) aspectRatioPresets.get(index);
                    if (map != null) {
                        // A "name" key mapped to null throws NullPointerException on toString.
                        String name = map.containsKey("name") ? map.get("name").toString() : null;
                        Object data = map.containsKey("data") ? map.get("data") : null;
                        boolean hasData = data instanceof Map;
                        // Ratios go through toString and parseInt, so a value such as 3.0 throws
                        // NumberFormatException and a missing ratio key throws
                        // NullPointerException.
                        Integer presetX = hasData ? Integer.valueOf(Integer.parseInt(((Map) data).get("ratio_x").toString())) : null;
                        Integer presetY = hasData ? Integer.valueOf(Integer.parseInt(((Map) data).get("ratio_y").toString())) : null;
                        AspectRatioOption option;
                        if (!"original".equals(name) && presetX != null) {
                            // Example: name "16x9" with data ratio_x 16 and ratio_y 9 yields an
                            // option titled "16x9" with ratios 16.0 by 9.0.
                            option = new AspectRatioOption(name, presetX.intValue() * 1.0f, presetY.intValue() * 1.0f);
                        } else {
                            // A preset named "original", or one without a data map, becomes the
                            // Original option with the localized label as its title.
                            option = new AspectRatioOption(activity.getString(R.string.ucrop_label_original), 0.0f, 1.0f);
                        }
                        presetOptions.add(option);
                        // If several presets share the initial name, the last one wins; if none
                        // matches, selectedIndex stays 0.
                        if (initAspectRatio.equals(name)) {
                            selectedIndex = presetOptions.size() - 1;
                        }
                    }
                }
                AspectRatioOption[] aspectRatioArr = presetOptions.toArray(new AspectRatioOption[0]);
                // selectedIndex is 0 or the position of a kept option, so this check fails only
                // when no option was kept, as when every entry was null and 0 >= 0.
                if (selectedIndex < aspectRatioArr.length) {
                    ((Bundle) cropOptions.payload).putInt("com.yalantis.ucrop.AspectRatioSelectedByDefault", selectedIndex);
                    ((Bundle) cropOptions.payload).putParcelableArrayList("com.yalantis.ucrop.AspectRatioOptions", new ArrayList<>(Arrays.asList(aspectRatioArr)));
                } else {
                    // The exception leaves onMethodCall after pendingResult has already been set,
                    // and the crop activity is not started.
                    throw new IllegalArgumentException(String.format(Locale.US, "Index [selectedByDefault = %d] (0-based) cannot be higher or equal than aspect ratio options count [count = %d].", Integer.valueOf(selectedIndex), Integer.valueOf(aspectRatioArr.length)));
                }
            }
            // cropRequest exposes an intent and an extras Bundle; the options Bundle is copied in
            // first, then the size and ratio extras are added.
            ButtonSpec cropRequest = new ButtonSpec(sourceUri, destinationUri);
            cropRequest.extras.putAll((Bundle) cropOptions.payload);
            // Maximum size is set only when both bounds are given, each raised to at least 10; for
            // example 4 by 800 becomes 10 by 800.
            if (maxWidth != null && maxHeight != null) {
                cropRequest.extras.putInt("com.yalantis.ucrop.MaxSizeX", maxWidth.intValue() < 10 ? 10 : maxWidth.intValue());
                cropRequest.extras.putInt("com.yalantis.ucrop.MaxSizeY", maxHeight.intValue() < 10 ? 10 : maxHeight.intValue());
            }
            // A fixed aspect ratio needs both components; if only one is supplied, it is ignored.
            if (aspectRatioX != null && aspectRatioY != null) {
                cropRequest.extras.putFloat("com.yalantis.ucrop.AspectRatioX", aspectRatioX.floatValue());
                cropRequest.extras.putFloat("com.yalantis.ucrop.AspectRatioY", aspectRatioY.floatValue());
            }
            cropRequest.intent.setClass(activity, CropActivity.class);
            cropRequest.intent.putExtras(cropRequest.extras);
            // The activity result comes back to the activity under request code 69.
            activity.startActivityForResult(cropRequest.intent, 69);
            return;
        }
        // Replies with the cached path at most once: the key is removed after it is read, so a
        // repeat call, or a call when the key was never set, replies null.
        if (call.method.equals("recoverImage")) {
            ImageCropperDelegate cropperDelegate = this.delegate;
            SharedPreferences sharedPreferences = cropperDelegate.preferences;
            String cachedPath = null;
            if (sharedPreferences.contains("imagecropper.FILENAME_CACHE_KEY")) {
                cachedPath = sharedPreferences.getString("imagecropper.FILENAME_CACHE_KEY", "");
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.remove("imagecropper.FILENAME_CACHE_KEY");
                // apply drops the key from the in-memory preferences at once and writes to disk in
                // the background.
                editor.apply();
            }
            ((ResultWrapper) result).success(cachedPath);
        }
    }
}
