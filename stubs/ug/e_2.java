// Stands in for the Flutter plugins' wrapError: a Flutter error as [code, message, details], any other as [class, text, cause].
package ug;

import android.util.Log;
import java.util.ArrayList;
import java.util.List;

public final class e_2 {
    private e_2() {}

    public static List<Object> h(Throwable exception) {
        List<Object> errorList = new ArrayList<>();
        if (exception instanceof io.flutter.plugins.googlemaps.w_2) {
            io.flutter.plugins.googlemaps.w_2 error = (io.flutter.plugins.googlemaps.w_2) exception;
            errorList.add(error.code);
            errorList.add(error.getMessage());
            errorList.add(error.details);
        } else {
            errorList.add(exception.getClass().getSimpleName());
            errorList.add(exception.toString());
            errorList.add("Cause: " + exception.getCause() + ", Stacktrace: " + Log.getStackTraceString(exception));
        }
        return errorList;
    }
}
