// Stands in for Compose's input-connection host: the view connections are made for.
package input

import android.view.View

class InputConnectionHost(val view: View)
