// Stands in for Compose's mutate priority.
package c1;

public enum t1 {
    Default,
    UserInput,
    PreventUserInput
}
