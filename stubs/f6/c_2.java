// Stands in for the lifecycle library's creation extras (type only).
package f6;

public class c_2 {
}
