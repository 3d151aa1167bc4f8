// Stands in for the support library's window insets wrapper.
package insets;

import android.view.WindowInsets;

public final class WindowInsetsState {
  public final WindowInsets insets;

  public WindowInsetsState(WindowInsets insets) {
    this.insets = insets;
  }
}
