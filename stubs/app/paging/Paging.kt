// Stands in for the paging library's remote-mediator accessor state.
package app.paging

enum class LoadType { REFRESH, PREPEND, APPEND }

enum class BlockState { UNBLOCKED, COMPLETED, REQUIRES_REFRESH }

class PagingState

class PendingRequest(@JvmField val loadType: LoadType, @JvmField var pagingState: PagingState)

class AccessorState {
    @JvmField val pendingRequests = ArrayDeque<PendingRequest>()
    @JvmField val blockStates = Array(3) { BlockState.UNBLOCKED }
    @JvmField val errors = arrayOfNulls<Throwable>(3)
}
