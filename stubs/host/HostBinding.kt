// Stands in for Compose's Android-view host binding: makes the hosted view.
package host

class HostBinding(private val factory: () -> Any?) {
    fun produce() = factory()
}
