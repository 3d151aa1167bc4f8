// Stand-in for a generated value builder: the three values it collects.
package builders;

public final class ResourceBuilder {
    public Object first;
    public Object second;
    public Object third;

    public ResourceBuilder(int kind) {
    }
}
