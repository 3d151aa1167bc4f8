// Stands in for the SQLite helper's holder of its open database.
package holders

class RefHolder(var value: Any?, val kind: Int)
