// Stands in for ML Kit's barcode scanner client.
package scanning;

public class ScannerClient implements barcode.Scanner {
    public boolean closed;

    public void close() {
        closed = true;
    }
}
