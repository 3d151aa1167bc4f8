// Stands in for the menu library's menu.
package support;

public class MenuModel {}
