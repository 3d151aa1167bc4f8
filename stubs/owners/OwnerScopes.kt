// Stands in for lifecycle's scopes of one owner.
package owners

import androidx.lifecycle.s1

class OwnerScopes(val owner: s1) {
    companion object {
        @JvmStatic fun fromOwner(owner: s1) = OwnerScopes(owner)
    }
}
