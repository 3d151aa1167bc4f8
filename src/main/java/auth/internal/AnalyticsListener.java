package auth.internal;

/**
 * The phone sign-in's event listener (type only: IntegrityTokenListener takes it and keeps nothing).
 */
public final class AnalyticsListener {
}
