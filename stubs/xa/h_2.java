// Stands in for the image loader's ImageLoader type.
package xa;

public abstract class h_2 {}
