// Stands in for the image loader's ImageRequest: its data, target, size resolver, scale and precision; L keeps the options the caller set.
package ib;

public final class k_2 {
    public final Object data;
    public final kb.c_2 target;
    public final jb.j_2 sizeResolver;
    public final jb.h_2 scale;
    public final jb.e_2 precision;
    public final Defined L;

    k_2(Builder builder) {
        data = builder.data;
        target = builder.d;
        // A request built without a size resolver or scale keeps null here, while the image
        // loader's ImageRequest resolves both from the target when they are unset.
        sizeResolver = builder.K;
        scale = builder.L;
        precision = builder.j;
        L = new Defined(builder.K, builder.L, builder.j);
    }

    public static Builder b(k_2 request) {
        Builder builder = new Builder(request.data);
        builder.d = request.target;
        builder.K = request.sizeResolver;
        builder.L = request.scale;
        builder.j = request.precision;
        return builder;
    }

    /** The options set on the request: b the size resolver, c the scale, i the precision. */
    public static final class Defined {
        public final jb.j_2 b;
        public final jb.h_2 c;
        public final jb.e_2 i;

        Defined(jb.j_2 sizeResolver, jb.h_2 scale, jb.e_2 precision) {
            b = sizeResolver;
            c = scale;
            i = precision;
        }
    }

    /** d the target, K the size resolver, L the scale, j the precision. */
    public static final class Builder {
        public Object data;
        public kb.c_2 d;
        public jb.j_2 K;
        public jb.h_2 L;
        public jb.e_2 j;

        public Builder(Object data) {
            this.data = data;
        }

        /** Clears the values resolved from an earlier target or size. */
        public void d() {
        }

        public k_2 a() {
            return new k_2(this);
        }
    }
}
