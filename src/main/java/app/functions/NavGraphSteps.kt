/*
 * Exposes the step that resolves a graph to its start destination.
 */
package app.functions

object NavGraphSteps {
    /** Gives a graph's start destination, or null for a destination that is no graph. */
    @JvmField
    val startDestination: (Any?) -> Any? = SwitchLambda.startDestinationGetter
}
