// Stands in for the lifecycle library's view model.
package androidx.lifecycle;

public class l1_2 {
}
