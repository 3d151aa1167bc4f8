// Stand-in for the image loader's request (type only).
package requests;

public interface Request {
}
