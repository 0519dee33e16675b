/*
 * AutoValue value type holding a Context, a String and two dv values.
 */
package android.app;

import android.content.Context;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class xr {
    public abstract Context a();
    public abstract String b();
    public abstract dv c();
    public abstract dv d();
}
