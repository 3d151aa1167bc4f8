// Stands in for a library's task holder: the owner and options a runner is made with.
package tasks

class TaskHolder(val owner: Any?, val options: Any?)
