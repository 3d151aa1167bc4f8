// Stand-in for a library callback interface that SharedCallbackHolder implements (type only).
package ug;

public interface g_2 {
}
