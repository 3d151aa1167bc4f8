// Stand-in for the geolocator's notification icon: a resource name (a) and type (b).
package dh;

public class k1_2 {
    public final String a;
    public final String b;

    public k1_2(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
