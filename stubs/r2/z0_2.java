// Stand-in for Compose's ShaderBrush (type only).
package r2;

public class z0_2 extends s_2 {
}
