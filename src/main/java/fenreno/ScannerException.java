/*
 * Checked exception that adds no members to those of Exception.
 */
package fenreno;

public final class ScannerException extends Exception {
}
