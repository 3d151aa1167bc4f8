// Stand-in for AnimatedContent's child effect: on dispose the state leaves the visible list and the size map.
package callbacks

import app.content.TransitionScope
import functions.Action
import functions.Callback1
import snapshot.StateList

class DisposeCallback(val list: StateList, val key: Any?, val scope: TransitionScope, val kind: Int) : Callback1 {
    override fun invoke(p1: Any?): Any? = Action {
        list.remove(key)
        scope.targetSizes.remove(key)
    }
}
