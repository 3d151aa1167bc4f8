/*
 * BaseActivity implements this and puts itself on its decor view under that tag.
 */
package app.activity

/** Owns a back dispatcher; views find it through their tree's tag. */
interface BackDispatcherOwner {
    val onBackPressedDispatcher: BackDispatcher
}
