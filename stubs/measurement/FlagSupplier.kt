// Stands in for a Play services measurement flag supplier.
package measurement

interface FlagSupplier {
    fun zza(): Any
}
