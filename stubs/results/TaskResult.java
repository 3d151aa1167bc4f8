// Stand-in for a Play services client's task result (type only).
package results;

public class TaskResult {
}
