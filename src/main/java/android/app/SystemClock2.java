/*
 * Supplies wall-clock time in milliseconds since the Unix epoch through a().
 */
package android.app;

public class SystemClock2 implements dv {
  public SystemClock2() {}

  @Override
  public long a() {
    return System.currentTimeMillis();
  }
}
