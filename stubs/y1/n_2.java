// Stands in for Compose's Composer under its merged name.
package y1;

public interface n_2 extends runtime.ComposeContext {}
