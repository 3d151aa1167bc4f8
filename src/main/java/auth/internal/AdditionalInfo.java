/*
 * A Parcelable with no fields of its own: writeToParcel writes nothing, so it takes no parcel
 * space, and describeContents reports no file descriptors.
 */
package auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import app.analytics.ParcelCreator;

/**
 * The extra details of a sign-in (type only: nothing reads them).
 */
public final class AdditionalInfo implements Parcelable {
    public static final Parcelable.Creator<AdditionalInfo> CREATOR = new ParcelCreator(2);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
