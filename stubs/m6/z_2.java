// Stand-in for the geolocator's foreground-notification options: ongoing (c), title (d), text (e),
// icon (g, a dh.k1_2) and colour (h, an Integer or null).
package m6;

public class z_2 {
    public Object c;
    public Object d;
    public Object e;
    public Object g;
    public Object h;
}
