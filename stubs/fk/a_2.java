// Stand-in for a Firebase component made by a factory (type only).
package fk;

public class a_2 {
}
