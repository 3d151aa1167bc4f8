// Stands in for Compose's platform typeface factory: by style only, or by exact weight.
package app.typefaces

import android.graphics.Typeface
import app.fonts.FontWeight

class TypefaceFactory(@JvmField val mode: Int) {
    companion object {
        @JvmStatic
        fun createSimple(name: String?, weight: FontWeight, style: Int): Typeface =
            if (name.isNullOrEmpty()) Typeface.defaultFromStyle(lp.f0_2.E(weight, style))
            else Typeface.create(name, lp.f0_2.E(weight, style))

        @JvmStatic
        fun createWeighted(name: String?, weight: FontWeight, style: Int): Typeface =
            Typeface.create(if (name.isNullOrEmpty()) Typeface.DEFAULT else Typeface.create(name, Typeface.NORMAL), weight.weight, style == 1)
    }
}
