/*
 * Checked exception with no members of its own, a type distinct from ScannerException.
 */
package fenreno;

public final class ScannerStateException extends Exception {
}
