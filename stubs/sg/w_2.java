// Stands in for Firebase Auth's multi-factor resolver.
package sg;

public abstract class w_2 {}
