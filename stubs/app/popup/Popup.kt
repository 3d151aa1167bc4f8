// Stands in for Compose's popup window layout: it keeps the position provider and counts repositionings.
package app.popup

class PositionProvider

class PopupWindowLayout {
    @JvmField var positionProvider: PositionProvider? = null
    @JvmField var refreshes = 0

    fun setPositionProvider(provider: PositionProvider) {
        positionProvider = provider
    }

    fun refreshPosition() {
        refreshes++
    }
}
