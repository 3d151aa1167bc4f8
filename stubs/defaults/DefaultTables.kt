// Stands in for the holder of one shared lookup table.
package defaults

import tables.Table

object DefaultTables {
    @JvmField val table = Table()
}
