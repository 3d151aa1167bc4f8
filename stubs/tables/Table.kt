// Stands in for a lookup table that a codec picks by type.
package tables

class Table
