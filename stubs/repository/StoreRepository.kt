// Stands in for a library's repository over a shared store.
package repository

import store.SharedStore

class StoreRepository(val store: SharedStore)
