// Stand-in for a Material entry's fade and scale effects: a selected entry animates to full alpha and scale, any
// other entry fades out to 0 and shrinks to 0.8.
package material

import animation.Animator
import animation.Tween
import functions.Action
import functions.Callback2

class AlphaAnimation(val animator: Animator, val selected: Boolean, val spec: Tween, val onFinish: Action, val completion: Any?) : Callback2 {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        animator.animateTo(if (selected) 1f else 0f, spec, onFinish)
        return null
    }
}

class ScaleAnimation(val animator: Animator, val selected: Boolean, val spec: Tween, val completion: Any?) : Callback2 {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        animator.animateTo(if (selected) 1f else 0.8f, spec, null)
        return null
    }
}
