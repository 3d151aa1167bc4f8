// Stands in for CameraX's quirk: sessions must be force-closed when another is configured.
package quirk

import androidx.camera.core.impl.Quirk

class SessionCloseQuirk : Quirk
