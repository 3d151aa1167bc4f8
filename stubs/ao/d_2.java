// Stands in for a library's error kind.
package ao;

public enum d_2 { NETWORK_ERROR }
