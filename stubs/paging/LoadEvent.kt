// Stands in for Paging's page event.
package paging

open class LoadEvent
