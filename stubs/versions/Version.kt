// Stands in for the window library's version.
package versions

class Version(val major: Long, val minor: Long, val patch: Long)
