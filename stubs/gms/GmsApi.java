// Stand-in for a Play services client's API descriptor.
package gms;

import com.google.android.gms.common.api.i_2;

public final class GmsApi {
    public static final i_2 API = new i_2();
}
