// Stands in for the work library's constraint-tracker log tag under its R8 name.
package pa;

public final class g_2 {
  public static final String a = "ConstraintTracker";
}
