/*
 * Wraps a ProviderRequest as a parcelable Credential. The one-argument constructor derives
 * userInfo from the request's provider entries and copies its additional info. The three-argument
 * constructor takes all parts as given. writeToParcel stores request, userInfo and extras as
 * fields 1 to 3 inside one object header.
 */
package auth.internal;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;
import java.util.List;
import sg.Credential;
import vq.IoUtils;
import app.analytics.ParcelCreator;

/**
 * A {@link Credential} used for sign-in
 */
public final class SignInCredential implements Credential {

    public static final Parcelable.Creator<SignInCredential> CREATOR = new ParcelCreator(17);

    public final ProviderRequest request;

    public UserInfo userInfo;

    public final AdditionalInfo extras;

    public SignInCredential(ProviderRequest request) {
        int i = 0;
        // A null request throws before any field is set. A null providerDataList would throw at
        // size() in the loop.
        Preconditions.checkNotNull(request);
        this.request = request;
        List<ProviderData> providerDataList = request.providerDataList;
        this.userInfo = null;
        // The last provider entry with an email wins; otherwise only the uid is kept
        while (i < providerDataList.size()) {
            if (!TextUtils.isEmpty(providerDataList.get(i).email)) {
                // Each entry with an email replaces the previous userInfo. For example, if entries
                // 0 and 2 have emails and entry 1 does not, userInfo ends up built from entry 2's
                // providerId and email.
                this.userInfo = new UserInfo(providerDataList.get(i).providerId, providerDataList.get(i).email, request.uid);
            }
            i++;
        }
        if (this.userInfo == null) {
            // Reached when the list is empty or no entry has a non-empty email.
            this.userInfo = new UserInfo(request.uid);
        }
        this.extras = request.additionalInfo;
    }

    public SignInCredential(final ProviderRequest request, final UserInfo userInfo, final AdditionalInfo extras) {
        this.request = request;
        this.userInfo = userInfo;
        this.extras = extras;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, int flags) {
        // The header returned here must be passed to finishObjectHeader after the three writes so
        // that they are enclosed in one object.
        int header = IoUtils.beginObjectHeader(20293, parcel);
        IoUtils.writeParcelable(parcel, 1, this.request, flags, false);
        IoUtils.writeParcelable(parcel, 2, this.userInfo, flags, false);
        IoUtils.writeParcelable(parcel, 3, this.extras, flags, false);
        IoUtils.finishObjectHeader(header, parcel);
    }
}
