// Stands in for a library's task runner.
package tasks

class TaskRunner(val owner: Any?, val options: Any?)
