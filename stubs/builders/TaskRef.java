// Stand-in for the work runtime's task reference (type only).
package builders;

public class TaskRef {
}
