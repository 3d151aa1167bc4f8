// Stands in for Compose's text style merge lambdas: kind 0 gives a brush style's alpha, others the style itself.
package b4

class m_2(val style: n_2, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = if (kind == 0) (style as b_2).a() else style
}
