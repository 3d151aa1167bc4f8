// Stands in for the browser library's trusted web activity display mode.
package display

import android.os.Bundle

interface DisplayModeSpec {
    fun toBundle(): Bundle
}
