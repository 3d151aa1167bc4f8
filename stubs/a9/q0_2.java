// Stand-in for Paging's LoadStates (type only).
package a9;

public class q0_2 {
}
