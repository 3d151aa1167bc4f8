// Stands in for the support library's insets builder from API 30.
package insets;

public class InsetsBuilderApi30 extends InsetsBuilderApi29 {
  public InsetsBuilderApi30() {}

  public InsetsBuilderApi30(WindowInsetsState insets) {
    super(insets);
  }
}
