// Stand-in for the crash reporter's error context (type only).
package diagnostics;

public class ErrorContext {
}
