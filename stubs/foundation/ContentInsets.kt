// Stand-in for Compose's PaddingValues (type only).
package foundation

open class ContentInsets
