// Stands in for the menu library's delayed hover action; the menu host acts on it.
package support;

public class HoverRunnable implements Runnable {
  public final Object listener;
  public final MenuInfo next;
  public final MenuEntry item;
  public final MenuModel menu;
  public final int kind;

  public HoverRunnable(Object listener, MenuInfo next, MenuEntry item, MenuModel menu, int kind) {
    this.listener = listener;
    this.next = next;
    this.item = item;
    this.menu = menu;
    this.kind = kind;
  }

  @Override
  public void run() {}
}
