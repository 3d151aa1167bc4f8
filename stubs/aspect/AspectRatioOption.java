// Stand-in for the crop library's aspect ratio preset: a title and the ratio's two sides (0 means the original ratio).
package aspect;

import android.os.Parcel;
import android.os.Parcelable;

public class AspectRatioOption implements Parcelable {
    public static final Creator<AspectRatioOption> CREATOR = new Creator<AspectRatioOption>() {
        @Override
        public AspectRatioOption createFromParcel(Parcel in) {
            return new AspectRatioOption(in.readString(), in.readFloat(), in.readFloat());
        }

        @Override
        public AspectRatioOption[] newArray(int size) {
            return new AspectRatioOption[size];
        }
    };

    public final String title;
    public final float x;
    public final float y;

    public AspectRatioOption(String title, float x, float y) {
        this.title = title;
        this.x = x;
        this.y = y;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeFloat(x);
        dest.writeFloat(y);
    }
}
