// Stand-in for the transport runtime's synchronization guard (type only).
package guards;

public interface CriticalSectionGuard {
}
