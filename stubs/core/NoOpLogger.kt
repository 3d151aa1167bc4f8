// Stands in for the session-replay SDK's logger type and its logger that drops every message.
package core

interface ReplayLogger {
    fun log(message: String)
}

open class NoOpLogger : ReplayLogger {
    override fun log(message: String) {}
}
