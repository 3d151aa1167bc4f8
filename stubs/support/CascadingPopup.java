// Stands in for the menu library's cascading popup: its hover handler and the menus it shows.
package support;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public class CascadingPopup {
  public final Handler hoverHandler;
  public final List<MenuInfo> showingMenus = new ArrayList<>();

  public CascadingPopup(Handler hoverHandler) {
    this.hoverHandler = hoverHandler;
  }
}
