/*
 * Subclasses MethodReflection with a mode that changes two behaviors. Mode 1 describes a parameter
 * by its compiled-in name when present. Mode 0 refuses to invoke default methods below API 26.
 * Invocation in every mode goes to k_2.N, and default-method detection never depends on mode.
 */
package net.renladex.adapter

import android.os.Build

import reflection.MethodReflection

import java.lang.reflect.Method
import java.lang.reflect.Parameter

class DefaultMethodHandler(@JvmField val mode: Int) : MethodReflection(29) {

    override fun describeParameter(method: Method, index: Int): String {
        return when (mode) {
            1 -> {
                val parameter: Parameter = method.parameters[index]
                // Example: a parameter compiled with its name "id" gives "parameter 'id'"; without
                // stored names, the superclass text is used.
                if (parameter.isNamePresent) "parameter '${parameter.name}'" else super.describeParameter(method, index)
            }

            else -> super.describeParameter(method, index)
        }
    }

    @Throws(Throwable::class)
    override fun invokeDefaultMethod(method: Method, declaringClass: Class<*>, proxy: Any?, args: Array<Any?>?): Any? {
        return when (mode) {
            0 -> {
                // VERSION_CODES.O is API 26, so this check throws on API 24 and 25.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    throw UnsupportedOperationException("Calling default methods on API 24 and 25 is not supported")
                }
                kotlin.jvm.internal.k_2.N(method, declaringClass, proxy, args)
            }

            else -> kotlin.jvm.internal.k_2.N(method, declaringClass, proxy, args)
        }
    }

    /**
     * Both branches return Method.isDefault, so the answer is the same for every mode.
     */
    override fun isDefaultMethod(method: Method): Boolean {
        return when (mode) {
            0 -> {
                method.isDefault
            }
            else -> {
                method.isDefault
            }

        }
    }
}
