// Stand-in for the web asset loader's path handler.
package webassets;

public interface PathHandler {
}
