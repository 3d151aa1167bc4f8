// Stands in for the image loader's SizeResolver: size() in continuation-passing form, answering an android.util.Size.
package jb;

public interface j_2 {
    Object e(xa.n_2 continuation);
}
