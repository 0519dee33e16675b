/*
 * Interface whose a() yields an o81 for a Class and b() answers a boolean.
 */
package android.app;

public interface p81 {
  o81 a(Class<?> clazz);

  boolean b(Class<?> clazz);
}
