// Stand-in for Compose's ContentDrawScope (type only).
package t2;

public interface e_2 {
}
