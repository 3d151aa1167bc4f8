// Stand-in for androidx.webkit's resource error (type only).
package weberrors;

public class ResourceErrorCompat {
}
