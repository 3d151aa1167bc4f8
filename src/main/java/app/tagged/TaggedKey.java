package app.tagged;

/** The key that component instances are stored under. */
public final class TaggedKey {
}
