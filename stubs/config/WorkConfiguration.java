// Stand-in for the work runtime's configuration (type only).
package config;

public class WorkConfiguration {
}
