// Stands in for Compose's text-input service: the view it serves.
package input

import android.view.View

class InputViewHolder(val view: View)
