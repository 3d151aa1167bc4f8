// Stand-in for a library callback interface that SharedCallbackHolder implements (type only).
package io;

public interface g_2 {
}
