// Stands in for a library's schema entry.
package schema

class SchemaEntry
