// Stand-in for the Kotlin runtime's Function2 under this name.
package bp;

import kotlin.jvm.functions.Function2;

public interface e_2 extends Function2<Object, Object, Object> {
}
