/*
 * Immutable value type that holds start, end and elapsed times as longs.
 */
package android.app;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class TimeRange {
    public abstract long getStartTime();

    public abstract long getEndTime();

    public abstract long getElapsedTime();
}
