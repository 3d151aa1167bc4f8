// Stand-in for a library callback interface that SharedCallbackHolder implements (type only).
package io.flutter.plugins.firebase.auth;

public interface b0_2 {
}
