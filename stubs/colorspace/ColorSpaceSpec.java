// Stand-in for Compose's colour space: an id that packed colours carry.
package colorspace;

public final class ColorSpaceSpec {
    public final int id;
    public final String name;

    public ColorSpaceSpec(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
