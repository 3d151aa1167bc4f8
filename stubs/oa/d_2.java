// Stand-in for a Firebase Sessions class whose simple name is read (type only).
package oa;

public class d_2 {
}
