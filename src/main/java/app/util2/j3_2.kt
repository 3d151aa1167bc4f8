package app.util2

/** The pooling-container listener of a compose view. */
class j3_2(@JvmField val a: j3.a_2)
