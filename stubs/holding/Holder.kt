// Stands in for a marker interface of the merged holder class.
package holding

interface Holder
