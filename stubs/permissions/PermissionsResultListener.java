// Stand-in for the Flutter engine's permission-result listener.
package permissions;

public interface PermissionsResultListener {
    boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
