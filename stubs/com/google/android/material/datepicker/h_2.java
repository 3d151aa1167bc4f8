// Stand-in for shrunk helper code merged into this class: a value touch and a string join.
package com.google.android.material.datepicker;

public final class h_2 {
    public static void E(Object value) {
    }

    public static String F(String first, String second, String third) {
        return first + second + third;
    }
}
