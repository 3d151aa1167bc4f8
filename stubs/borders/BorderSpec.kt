// Stand-in for Compose's BorderStroke (type only).
package borders

open class BorderSpec
