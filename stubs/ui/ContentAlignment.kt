// Stand-in for Compose's Alignment (type only).
package ui

open class ContentAlignment
