// Stand-in for an image loader's model loader factory.
package loaders;

public interface Dispatcher {
    Adapter createHandler(Request request);
}
