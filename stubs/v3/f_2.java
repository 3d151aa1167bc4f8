// Stand-in for a library callback interface that SharedCallbackHolder implements (type only).
package v3;

public interface f_2 {
}
