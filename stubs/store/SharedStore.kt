// Stands in for a library's shared store.
package store

class SharedStore
