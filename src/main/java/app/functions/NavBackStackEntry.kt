package app.functions

/** A navigation back-stack entry: its destination. */
class NavBackStackEntry(@JvmField val destination: NavDestination)
