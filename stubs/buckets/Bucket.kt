// Stands in for the snapshot observer's object-to-int map.
package buckets

class Bucket(capacity: Int) : LinkedHashMap<Any?, Int>(capacity)
