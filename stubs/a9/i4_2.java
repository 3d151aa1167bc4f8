// Stand-in for a library callback interface that SharedCallbackHolder implements (type only).
package a9;

public interface i4_2 {
}
