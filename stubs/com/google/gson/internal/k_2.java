// Stands in for Gson's object constructor.
package com.google.gson.internal;

public interface k_2 {
    Object o();
}
