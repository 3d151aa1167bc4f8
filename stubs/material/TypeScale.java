// Stand-in for the material theme's typography (type only).
package material;

public class TypeScale {
}
