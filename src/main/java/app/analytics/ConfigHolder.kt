/*
 * Holds one AtomicBoolean, false at start, so threads can test and set the flag without a lock.
 */
package app.analytics

import java.util.concurrent.atomic.AtomicBoolean

/** Stored measurement state: whether the deferred deep link was fetched. */
class ConfigHolder {
    @JvmField val deepLinkRetrieved = AtomicBoolean(false)
}
