// Stand-in for the crash reporter's object reader (type only).
package telemetry;

public interface ValueReader {
}
