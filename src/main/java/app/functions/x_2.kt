package app.functions

object x_2 {
    /** Gives a graph's start destination, or null for a destination that is no graph. */
    @JvmField
    val b: (Any?) -> Any? = SwitchLambda.findFirstTarget
}
