// Stands in for the holder of one shared lookup table.
package secondary

import tables.Table

object SecondaryTables {
    @JvmField val table = Table()
}
