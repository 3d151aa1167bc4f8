// Stands in for the session-replay SDK's configuration base: its logger.
package core

open class ReplayConfig {
    @JvmField
    var logger: ReplayLogger = NoOpLogger()
}
