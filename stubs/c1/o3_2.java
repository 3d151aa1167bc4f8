// Stands in for Compose's running animation state of a bring-into-view scroll: its spec, last frame, value and velocity.
package c1;

import w0.p_2;

public class o3_2 {
    /** The zero vector the animation heads for. */
    public static final p_2 f = new p_2(0f);

    /** A vectorized animation spec: duration, value and velocity in nanoseconds of play time. */
    public interface Spec {
        long f(p_2 initial, p_2 target, p_2 initialVelocity);

        Object g(long playTimeNanos, p_2 initial, p_2 target, p_2 initialVelocity);

        Object b(long playTimeNanos, p_2 initial, p_2 target, p_2 initialVelocity);
    }

    /** Moves linearly from initial to target over a fixed duration. */
    public static final class Linear implements Spec {
        private final long durationNanos;

        public Linear(long durationNanos) {
            this.durationNanos = durationNanos;
        }

        @Override
        public long f(p_2 initial, p_2 target, p_2 initialVelocity) {
            return durationNanos;
        }

        @Override
        public Object g(long playTimeNanos, p_2 initial, p_2 target, p_2 initialVelocity) {
            float fraction = Math.min(1f, (float) playTimeNanos / durationNanos);
            return new p_2(initial.a + (target.a - initial.a) * fraction);
        }

        @Override
        public Object b(long playTimeNanos, p_2 initial, p_2 target, p_2 initialVelocity) {
            return new p_2(playTimeNanos < durationNanos ? (target.a - initial.a) * 1e9f / durationNanos : 0f);
        }
    }

    public final Spec a;
    public long b = Long.MIN_VALUE;
    public p_2 c = f;
    public float e;

    public o3_2(Spec spec, float value) {
        a = spec;
        e = value;
    }
}
