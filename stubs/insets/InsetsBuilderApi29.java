// Stands in for the support library's insets builder from API 29, on the platform builder.
package insets;

import android.view.WindowInsets;

public class InsetsBuilderApi29 extends InsetsBuilder {
  private final WindowInsets.Builder builder;

  public InsetsBuilderApi29() {
    builder = new WindowInsets.Builder();
  }

  public InsetsBuilderApi29(WindowInsetsState insets) {
    builder = new WindowInsets.Builder(insets.insets);
  }

  @Override
  public WindowInsetsState build() {
    return new WindowInsetsState(builder.build());
  }
}
