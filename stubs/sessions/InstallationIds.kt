// Stands in for Firebase Sessions' installation ids.
package sessions

data class InstallationIds(val fid: String, val authToken: String)
