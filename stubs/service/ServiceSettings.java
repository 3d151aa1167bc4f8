// Stands in for a service client's settings.
package service;

public class ServiceSettings {}
