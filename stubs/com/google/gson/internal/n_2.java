// Stand-in for Gson's reflection access checker: every constructor may be made accessible here.
package com.google.gson.internal;

import java.lang.reflect.AccessibleObject;

public class n_2 {
    public static final n_2 a = new n_2();

    public boolean a(Object target, AccessibleObject member) {
        return true;
    }
}
