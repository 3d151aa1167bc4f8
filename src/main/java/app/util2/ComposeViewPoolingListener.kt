package app.util2

/** The pooling-container listener of a compose view. */
class ComposeViewPoolingListener(@JvmField val view: j3.a_2)
