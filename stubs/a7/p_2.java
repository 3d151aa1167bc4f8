// Stand-in for a library callback interface that SharedCallbackHolder implements (type only).
package a7;

public interface p_2 {
}
