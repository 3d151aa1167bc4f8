// Stand-in for a library callback interface that SharedCallbackHolder implements (type only).
package g9;

public interface e_2 {
}
