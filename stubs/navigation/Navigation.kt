// Stands in for the navigation library's back-stack entry state and deep-link argument names.
package navigation

import android.os.Parcel
import android.os.Parcelable

class NavBackStackEntryState(@JvmField val id: String) : Parcelable {
    override fun describeContents() = 0
    /**
     * Parcels only the id; the library also parcels destination and arguments.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(id)
}

class NavEntry(@JvmField val arguments: List<String>)

class NavEntryList(
    @JvmField val pathArgs: List<String>,
    @JvmField val queryArgs: Lazy<Map<String, NavEntry>>,
    @JvmField val fragmentArgs: Lazy<List<String>>,
)
