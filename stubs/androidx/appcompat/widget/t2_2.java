// Stands in for the menu library's item hover listener under its R8 name.
package androidx.appcompat.widget;

import android.view.MenuItem;

import support.MenuEntry;
import support.MenuModel;

public interface t2_2 {
  void onItemHoverExit(MenuModel menu, MenuItem menuItem);

  void onItemHoverEnter(MenuModel menu, MenuEntry item);
}
