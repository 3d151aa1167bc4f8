package app.functions

/** A navigation back-stack entry: f is its destination. */
class k_2(@JvmField val f: w_2)
