// Stand-in for a library callback interface that SharedCallbackHolder implements (type only).
package c9;

public interface b_2 {
}
