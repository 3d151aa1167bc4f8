// Stands in for the Firebase Installations server: a random installation id and auth token kept in memory; with unreachable set, every call fails with it.
package installations

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class LocalInstallations(private val unreachable: Exception? = null) : FirebaseInstallationsApi {
    private val id = UUID.randomUUID().toString()
    private var token: FirebaseInstallationsApi.Token? = null

    override fun getToken(forceRefresh: Boolean): Task<FirebaseInstallationsApi.Token> {
        if (unreachable != null) return Tasks.forException(unreachable)
        val current = token
        // A kept token never expires here; Firebase Installations fetches a new one near its
        // expiry.
        if (current != null && !forceRefresh) return Tasks.forResult(current)
        return Tasks.forResult(FirebaseInstallationsApi.Token(UUID.randomUUID().toString()).also { token = it })
    }

    override fun getId(): Task<String> = if (unreachable != null) Tasks.forException(unreachable) else Tasks.forResult(id)
}
