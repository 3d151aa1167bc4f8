/*
 * Rebuilds sign-in objects from a Parcel, and the kind given at construction chooses which. Kinds
 * 0 to 2 read one object directly. Any other kind reads a header-framed record whose fields may
 * come in any order. Fields left out stay null in the resulting SignInCredential. newArray pairs
 * each kind with an array of the same type.
 */
package app.analytics;

import android.os.Parcel;
import android.os.Parcelable;

import auth.internal.AdditionalInfo;
import auth.internal.ProviderRequest;
import auth.internal.SignInCredential;
import auth.internal.UserInfo;

/**
 * Reads the sign-in parcelables back, one kind each: 0 ProviderRequest, 1 UserInfo, 2 AdditionalInfo,
 * 17 SignInCredential (a safe parcel: an object header, then fields 1 to 3, each with its own header).
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 0:
                return new ProviderRequest(parcel);
            case 1:
                return new UserInfo(parcel.readString(), parcel.readString(), parcel.readString());
            case 2:
                return new AdditionalInfo();
            default:
                // The low 16 bits must hold the object-header marker; anything else means the
                // parcel is not positioned at such a record.
                int header = parcel.readInt();
                if ((header & 0xFFFF) != 20293) {
                    throw new IllegalArgumentException("Expected object header, got 0x" + Integer.toHexString(header));
                }
                // fieldSize may read an extra int, and it runs before dataPosition is taken, so
                // end points just past the record's payload.
                int end = fieldSize(parcel, header) + parcel.dataPosition();
                ProviderRequest request = null;
                UserInfo userInfo = null;
                AdditionalInfo extras = null;
                while (parcel.dataPosition() < end) {
                    int fieldHeader = parcel.readInt();
                    // The size is read first here too, so next is the first byte after this
                    // field's payload.
                    int next = fieldSize(parcel, fieldHeader) + parcel.dataPosition();
                    // The low 16 bits are the field id; ids other than 1 to 3 are read by nothing
                    // and only skipped.
                    switch (fieldHeader & 0xFFFF) {
                        case 1:
                            request = new ProviderRequest(parcel);
                            break;
                        case 2:
                            userInfo = (UserInfo) UserInfo.CREATOR.createFromParcel(parcel);
                            break;
                        case 3:
                            extras = new AdditionalInfo();
                            break;
                    }
                    // Jumping to next keeps the loop aligned whether the reader consumed the whole
                    // field, part of it or none of it; field 3, for example, reads nothing but is
                    // still skipped past.
                    parcel.setDataPosition(next);
                }
                return new SignInCredential(request, userInfo, extras);
        }
    }

    private static int fieldSize(Parcel parcel, int header) {
        // When the upper half is all ones, the size follows in its own int; otherwise it is the
        // upper 16 bits, so header 0x00080002 gives size 8 for field 2.
        return (header & 0xFFFF0000) == 0xFFFF0000 ? parcel.readInt() : header >>> 16;
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 0:
                return new ProviderRequest[size];
            case 1:
                return new UserInfo[size];
            case 2:
                return new AdditionalInfo[size];
            default:
                return new SignInCredential[size];
        }
    }
}
