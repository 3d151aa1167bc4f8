package app.analytics

import android.content.Context
import android.net.Uri

/** Measurement utilities: the app context, the logger and the deep-link check. */
class LinkValidator(private val context: Context, private val logger: MeasurementLogger) {
    fun appContext(): Context = context

    fun logger(): MeasurementLogger = logger

    /** A link is valid when it parses to a URI with a scheme. */
    fun isValidDeepLink(link: String?): Boolean = !link.isNullOrEmpty() && Uri.parse(link).scheme != null
}
