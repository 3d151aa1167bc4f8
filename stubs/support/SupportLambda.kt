// Stands in for the serialization library's merged builder lambdas; kind 5 adds a polymorphic descriptor's elements.
package support

class SupportLambda(val target: Any?, val kind: Int) : (MutableList<String>) -> Unit {
    override fun invoke(elements: MutableList<String>) {
        elements.add("type")
        elements.add("value")
    }
}
