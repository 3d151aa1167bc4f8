// Stands in for Play services' location settings response.
package location

class SettingsResponse(val result: Any?)

class SettingsResult(val states: States?) {
    class States(val gpsUsable: Boolean, val networkUsable: Boolean)
}
