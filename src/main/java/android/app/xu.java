/*
 * AutoValue value type holding an fr, a long and a jr.
 */
package android.app;

import com.google.auto.value.AutoValue;

@AutoValue
abstract public class xu {

  abstract public fr a();

  abstract public long b();

  abstract public jr c();
}
