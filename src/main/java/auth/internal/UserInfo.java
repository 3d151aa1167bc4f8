/*
 * An immutable Parcelable user record that writes provider id, email and uid as three strings in
 * that order; the one-argument constructor leaves provider id and email null.
 */
package auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import app.analytics.ParcelCreator;

/**
 * The signed-in user as a credential reports it: the provider and email it came with, and its uid.
 */
public final class UserInfo implements Parcelable {
    public static final Parcelable.Creator<UserInfo> CREATOR = new ParcelCreator(1);

    public final String providerId;
    public final String email;
    public final String uid;

    public UserInfo(String providerId, String email, String uid) {
        this.providerId = providerId;
        this.email = email;
        this.uid = uid;
    }

    public UserInfo(String uid) {
        this(null, null, uid);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Whatever reads this parcel has to take the three strings in this same order.
        parcel.writeString(providerId);
        parcel.writeString(email);
        parcel.writeString(uid);
    }
}
