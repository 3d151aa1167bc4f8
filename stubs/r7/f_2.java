// Stand-in for a library callback interface that SharedCallbackHolder implements (type only).
package r7;

public interface f_2 {
}
