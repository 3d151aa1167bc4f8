// Stands in for Compose's ComposerImpl under its merged name: the composer stand-in's groups, remembered slots and change checks.
package y1

open class r_2 : runtime.ComposeContextImpl(), n_2 {
    fun U(key: Int) = startReplaceGroup(key)

    fun I(): Any? = rememberedValue()

    fun d0(value: Any?) = updateRememberedValue(value)

    fun q(unused: Boolean) = endGroup(unused)

    fun f(value: Long) = changed(value)

    fun g(value: Any?) = changed(value)
}
