// Stands in for the support library's window insets builder.
package insets;

public abstract class InsetsBuilder {
  public abstract WindowInsetsState build();
}
