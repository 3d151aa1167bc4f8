// Stand-in for a library callback interface that SharedCallbackHolder implements (type only).
package hb;

public interface h_2 {
}
