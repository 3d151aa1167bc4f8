// Stand-in for a service-type marker that a holder looks up (type only).
package service;

public class ServiceType {
}
