// Stands in for a library's task controller: runs the tasks queued on it.
package tasks

class TaskController {
    val pending = ArrayDeque<Runnable>()

    fun runPending() {
        while (pending.isNotEmpty()) pending.removeFirst().run()
    }
}
