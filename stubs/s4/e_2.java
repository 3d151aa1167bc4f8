// Stands in for the support library's permission-result callback under its R8 name.
package s4;

public interface e_2 {
  void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
