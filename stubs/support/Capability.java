// Stand-in for a scheme's default port.
package support;

public interface Capability {
    int getDefaultPort();
}
