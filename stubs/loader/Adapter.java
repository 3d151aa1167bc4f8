// Stands in for the image library's model loader.
package loader;

public interface Adapter {}
