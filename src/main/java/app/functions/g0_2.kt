package app.functions

/** Navigation options being built: b is whether the destination launches as single top. */
class g0_2 {
    @JvmField var b = false
}
