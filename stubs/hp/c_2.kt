// The Kotlin runtime's class reference under the name the merged helpers use.
package hp

typealias c_2 = kotlin.reflect.KClass<*>
