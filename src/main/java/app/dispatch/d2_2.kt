package app.dispatch

/** A reference that keeps a value between draws. */
class d2_2<T> {
    @JvmField var a: T? = null
}
