// Stand-in for Kotlin's Unit as the merged code returns it.
package core

class Done private constructor() {
    companion object {
        @JvmField val INSTANCE = Done()
    }
}
