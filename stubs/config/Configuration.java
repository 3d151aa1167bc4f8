// Stands in for the ML library's configuration.
package config;

public interface Configuration {}
