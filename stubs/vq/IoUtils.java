// Stand-in for Play services' safe-parcel writer: an object is a header (id, length) and its fields,
// each field a header (id, length) and its value.
package vq;

import android.os.Parcel;
import android.os.Parcelable;

public final class IoUtils {
    public static int beginObjectHeader(int id, Parcel parcel) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void finishObjectHeader(int start, Parcel parcel) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                parcel.writeInt(id);
            }
            return;
        }
        int start = beginObjectHeader(id, parcel);
        value.writeToParcel(parcel, flags);
        finishObjectHeader(start, parcel);
    }
}
