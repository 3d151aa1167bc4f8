// Stands in for Firebase Auth's multi-factor assertion.
package sg;

public abstract class u_2 {}
