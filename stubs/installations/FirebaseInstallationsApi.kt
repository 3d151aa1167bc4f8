// Stands in for Firebase Installations' API.
package installations

import com.google.android.gms.tasks.Task

interface FirebaseInstallationsApi {
    fun getToken(forceRefresh: Boolean): Task<Token>

    fun getId(): Task<String>

    class Token(val token: String)
}
