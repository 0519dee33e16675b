package android.app;

import com.google.auto.value.AutoValue;

/**
 * AutoValue-annotated abstract pair of two String values, read through first and second.
 */
@AutoValue
public abstract class StringPair {
    public abstract String first();

    public abstract String second();
}
