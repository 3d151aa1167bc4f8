// Stands in for Kotlin's string concatenation helper.
package text

object Strings {
    @JvmStatic fun concat(first: String, second: String) = first + second
}
