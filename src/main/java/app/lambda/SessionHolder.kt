/*
 * Holds the observation session that reads are recorded into, a lock, and a done flag.
 */
package app.lambda

import buckets.Bucket

/** The snapshot observer's current scope session; done once observation has stopped. */
class SessionHolder {
    @JvmField var done = false
    @JvmField val lock = Any()
    @JvmField var session: Session? = null

    /** A scope [key] observed at token [index]; [add] records a value it read in its bucket. */
    class Session(@JvmField val key: Any?, @JvmField val index: Int) {
        @JvmField var bucket: Bucket? = null
        @JvmField val map = HashMap<Any?, Bucket>()

        fun add(value: Any?, index: Int, key: Any?, bucket: Bucket) {
            // Records the token under the value in the bucket it is given.
            bucket[value] = index
        }
    }
}
