// Stand-in for a Play services API client: holds the service proxy.
package gms;

public class ServiceClient {
    public final Object service;

    public ServiceClient(Object service) {
        this.service = service;
    }
}
