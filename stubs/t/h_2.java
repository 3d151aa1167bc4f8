// Stands in for the browser library's custom-tabs callback wrapper under its R8 name.
package t;

import androidx.browser.customtabs.CustomTabsCallback;

public final class h_2 {
  public final CustomTabsCallback b;

  public h_2(CustomTabsCallback b) {
    this.b = b;
  }
}
