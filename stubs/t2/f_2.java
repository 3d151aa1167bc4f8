// Stands in for Compose's drawPath and drawRect: recorded on the scope's canvas.
package t2;

public final class f_2 {
    public static void d(g_2 scope, r2.k0_2 path, r2.y_2 brush) {
        scope.b.a().ops.add("drawPath");
    }

    public static void j(g_2 scope, long color, long topLeft, long size, float alpha, int defaults) {
        scope.b.a().ops.add("drawRect " + Long.toHexString(color) + " " + alpha);
    }
}
