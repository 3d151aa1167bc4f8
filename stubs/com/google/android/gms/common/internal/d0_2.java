// Stand-in for Gson's inaccessible no-args constructor: a Gson object constructor that always fails with its message.
package com.google.android.gms.common.internal;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

public class d0_2 implements ObjectConstructor<Object> {
    private final String message;

    public d0_2(String message, int kind) {
        this.message = message;
    }

    @Override
    public Object construct() {
        throw new JsonIOException(message);
    }
}
