// Stands in for Compose's drawLine on a draw scope.
package draw;

import drawnode.NodeDrawScope;
import graphics.PaintBrush;

public final class DrawCommands {
    public static void drawLine(NodeDrawScope scope, PaintBrush brush, long start, long end, float strokeWidth, float alpha, int defaults) {
        // Records the line and draws nothing; brush and defaults are ignored.
        scope.lines.add(new float[] {
            Float.intBitsToFloat((int) (start >> 32)), Float.intBitsToFloat((int) start),
            Float.intBitsToFloat((int) (end >> 32)), Float.intBitsToFloat((int) end), strokeWidth, alpha});
    }
}
