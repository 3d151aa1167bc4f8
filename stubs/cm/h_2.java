// Stands in for Firebase core's Pigeon codec (its option values travel as maps here).
package cm;

public class h_2 extends xl.x_2 {
    public static final h_2 d = new h_2();
}
