// Stand-in for a library callback interface that SharedCallbackHolder implements (type only).
package ib;

public interface e_2 {
}
