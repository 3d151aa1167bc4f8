// Stand-in for a library callback interface that SharedCallbackHolder implements (type only).
package j9;

public interface a_2 {
}
