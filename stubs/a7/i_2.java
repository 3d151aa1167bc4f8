// Stand-in for a Firebase transport key (type only).
package a7;

public class i_2 {
}
