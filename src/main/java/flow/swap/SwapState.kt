package flow.swap

import kotlinx.coroutines.Job

/** One session of [swapCollect]: the coroutine that runs it and the value it created. */
internal class SwapState<T>(val job: Job, val value: T)
