// Stands in for the menu library's menu-presenter marker interface under its R8 name.
package androidx.appcompat.widget;

public interface m4_2 {}
