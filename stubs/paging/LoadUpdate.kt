// Stands in for Paging's load-state update event.
package paging

class LoadUpdate(val loadType: LoadType) : LoadEvent()
