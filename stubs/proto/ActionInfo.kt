// Stands in for the in-app messaging campaign proto of an action.
package proto

class ActionInfo(private val actionUrl: String) {
    fun getActionUrl() = actionUrl
}
