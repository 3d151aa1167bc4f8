// Stand-in for Compose's changed-flags update on restart: this composer passes the flags on as they are.
package flags

object ChangedFlags {
    fun update(flags: Int): Int = flags
}
