// Stands in for Compose's intrinsic measure scope.
package g3;

public class q_2 {}
