// Stands in for ML Kit's barcode scanner.
package barcode;

public interface Scanner {
}
