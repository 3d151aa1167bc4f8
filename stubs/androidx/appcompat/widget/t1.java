// Stands in for the menu library's popup-window marker interface under its R8 name.
package androidx.appcompat.widget;

public interface t1 {}
