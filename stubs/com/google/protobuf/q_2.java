// Stand-in for protobuf's coded output stream (class initialisation only).
package com.google.protobuf;

public class q_2 {
    public static final boolean j = false;
}
