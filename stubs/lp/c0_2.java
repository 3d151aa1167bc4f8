// Stand-in for kotlinx.coroutines' CoroutineScope under this name.
package lp;

import kotlinx.coroutines.CoroutineScope;

public interface c0_2 extends CoroutineScope {
}
