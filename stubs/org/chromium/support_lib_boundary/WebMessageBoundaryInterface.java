// Stand-in for the WebView support library's boundary interface of a message: a string or an ArrayBuffer.
package org.chromium.support_lib_boundary;

public interface WebMessageBoundaryInterface {
    String getData();

    byte[] getArrayBuffer();
}
