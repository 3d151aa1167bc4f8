// Stand-in for a library callback interface that SharedCallbackHolder implements (type only).
package n7;

public interface m_2 {
}
