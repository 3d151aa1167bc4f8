// Stand-in for an image loader's registry request (type only).
package loaders;

public class Request {
}
