// Stand-in for Compose's TextForegroundStyle (type only).
package b4;

public interface n_2 {
}
