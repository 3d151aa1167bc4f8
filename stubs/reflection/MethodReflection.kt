// Stands in for the HTTP client library's platform reflection: parameter names and default methods.
package reflection

import java.lang.reflect.Method

open class MethodReflection(@JvmField val kind: Int) {
    open fun describeParameter(method: Method, index: Int): String = "parameter #${index + 1}"

    open fun isDefaultMethod(method: Method): Boolean = false

    @Throws(Throwable::class)
    open fun invokeDefaultMethod(method: Method, declaringClass: Class<*>, proxy: Any?, args: Array<Any?>?): Any? =
        throw UnsupportedOperationException()
}
