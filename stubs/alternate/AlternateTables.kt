// Stands in for the holder of one shared lookup table.
package alternate

import tables.Table

object AlternateTables {
    @JvmField val table = Table()
}
