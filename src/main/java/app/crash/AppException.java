/*
 * Abstract checked-exception base type with no members of its own.
 */
package app.crash;

public abstract class AppException extends Exception {
}
