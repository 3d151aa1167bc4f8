// Stand-in for a Firebase component dependency (type only).
package ek;

public interface h_2 {
}
