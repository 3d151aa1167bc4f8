// Stands in for the geolocator plugin's error codes.
package errors

enum class ErrorCodes(val description: String) {
    locationServicesDisabled("Location services are disabled.")
}
