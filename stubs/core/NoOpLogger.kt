// Stands in for the session-replay SDK's logger that drops every message.
package core

open class NoOpLogger {
    open fun log(message: String) {}
}
