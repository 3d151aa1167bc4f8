// Stands in for a service client's configuration.
package service;

public class ServiceConfig {}
