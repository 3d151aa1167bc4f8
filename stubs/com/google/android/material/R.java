// Stands in for the material library's generated resource ids, which this build does not make: only
// the style that its bottom sheet reads when the class loads.
package com.google.android.material;

public final class R {
  public static final class style {
    public static int Widget_Design_BottomSheet_Modal;
  }
}
