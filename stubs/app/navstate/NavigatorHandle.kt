// Stands in for a navigator's state handle (type only).
package app.navstate

class NavigatorHandle
