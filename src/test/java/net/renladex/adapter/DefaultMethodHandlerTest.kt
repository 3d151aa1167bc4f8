/*
 * Checks DefaultMethodHandler against a Kotlin interface method with a body. Kind 0 detects the
 * default method and invokes it on a proxy, and kind 1 describes the first parameter as "parameter
 * #1".
 */
package net.renladex.adapter

import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class DefaultMethodHandlerTest {
    interface Greeter {
        fun greet(name: String) = "hi $name"
    }

    @Test
    fun defaultMethodsRunAndParametersAreDescribed() {
        val greet = Greeter::class.java.getMethod("greet", String::class.java)
        // The proxy's own handler returns null, so "hi ada" can only come from the interface's
        // body.
        val proxy = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Greeter::class.java)) { _, _, _ -> null }
        assertTrue(DefaultMethodHandler(0).isDefaultMethod(greet))
        assertEquals("hi ada", DefaultMethodHandler(0).invokeDefaultMethod(greet, Greeter::class.java, proxy, arrayOf("ada")))
        assertEquals("parameter #1", DefaultMethodHandler(1).describeParameter(greet, 0))
    }
}
