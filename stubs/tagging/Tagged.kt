// Stands in for a marker interface of the merged holder class.
package tagging

interface Tagged
