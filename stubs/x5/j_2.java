// Stands in for the emoji library's init callback under its R8 name: b on success, a on failure.
package x5;

public interface j_2 {
  void b();

  void a(Throwable cause);
}
