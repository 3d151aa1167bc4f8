// Stands in for Compose's host view.
package platform

import android.content.Context
import android.view.View

class HostView(context: Context) : View(context)
