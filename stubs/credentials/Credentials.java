// Stand-in for an auth library's credentials (type only).
package credentials;

public class Credentials {
}
