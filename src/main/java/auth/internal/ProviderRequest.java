/*
 * Parcels an account as its uid, then a count followed by each provider's id and email, then a 0
 * or 1 flag for the extra details. The Parcel constructor reads the same fields in the same order,
 * so a change to one side must be made to the other.
 */
package auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import app.analytics.ParcelCreator;

import java.util.ArrayList;
import java.util.List;

/**
 * The account a sign-in answered with: its uid, its provider entries and the extra sign-in details.
 */
public final class ProviderRequest implements Parcelable {
    public static final Parcelable.Creator<ProviderRequest> CREATOR = new ParcelCreator(0);

    public final String uid;
    public final List<ProviderData> providerDataList;
    public final AdditionalInfo additionalInfo;

    public ProviderRequest(String uid, List<ProviderData> providerDataList, AdditionalInfo additionalInfo) {
        this.uid = uid;
        this.providerDataList = providerDataList;
        this.additionalInfo = additionalInfo;
    }

    public ProviderRequest(Parcel in) {
        this.uid = in.readString();
        // The count sizes the loop; each entry is two strings, so a list of 2 providers reads 1
        // int and then 4 strings.
        int count = in.readInt();
        this.providerDataList = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            providerDataList.add(new ProviderData(in.readString(), in.readString()));
        }
        // Only presence travels: a flag of 1 rebuilds an empty AdditionalInfo, since
        // AdditionalInfo writes no data of its own.
        this.additionalInfo = in.readInt() == 0 ? null : new AdditionalInfo();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(uid);
        parcel.writeInt(providerDataList.size());
        for (ProviderData data : providerDataList) {
            parcel.writeString(data.providerId);
            parcel.writeString(data.email);
        }
        parcel.writeInt(additionalInfo == null ? 0 : 1);
    }
}
