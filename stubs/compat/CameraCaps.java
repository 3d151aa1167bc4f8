// Stand-in for CameraX's camera characteristics compat, under the name the dynamic-range resolver uses.
package compat;

import android.hardware.camera2.CameraCharacteristics;
import characteristics.CharacteristicsCompat;

public class CameraCaps extends CharacteristicsCompat {
    public CameraCaps(CameraCharacteristics characteristics) {
        super(characteristics);
    }
}
