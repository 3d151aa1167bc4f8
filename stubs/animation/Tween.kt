// Stand-in for Compose's tween spec: duration and delay in ms and the easing.
package animation

class Tween(@JvmField val duration: Int, @JvmField val delay: Int, @JvmField val easing: (Float) -> Float)
