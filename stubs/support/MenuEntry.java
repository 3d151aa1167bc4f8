// Stands in for the menu library's menu item.
package support;

public class MenuEntry {}
