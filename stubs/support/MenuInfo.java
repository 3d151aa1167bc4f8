// Stands in for the menu library's record of a showing cascading menu.
package support;

public class MenuInfo {
  public final MenuModel menu;

  public MenuInfo(MenuModel menu) {
    this.menu = menu;
  }
}
