// Stands in for the support library's insets builder before API 29, which can only copy insets.
package insets;

public class InsetsBuilderBase extends InsetsBuilder {
  private final WindowInsetsState insets;

  public InsetsBuilderBase() {
    this(new WindowInsetsState(null));
  }

  public InsetsBuilderBase(WindowInsetsState insets) {
    this.insets = insets;
  }

  @Override
  public WindowInsetsState build() {
    return new WindowInsetsState(insets.insets);
  }
}
