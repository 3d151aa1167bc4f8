// Stand-in for a camera library's state error: its code and cause.
package camerabase;

public final class ErrorInfo {
    public final int code;
    public final Throwable cause;

    public ErrorInfo(int code, Throwable cause) {
        this.code = code;
        this.cause = cause;
    }
}
