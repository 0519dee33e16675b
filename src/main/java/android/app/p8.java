/*
 * Holds one shared Locale constant, created once at class load.
 */
package android.app;

import java.util.Locale;

public final
 class p8 {
  public static final Locale a = new Locale("", "");
}
