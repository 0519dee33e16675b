/*
 * Singleton zw.c stored in a. equals returns true for the same object and false for anything not
 * an xv0. For another xv0 it returns whatever cj.z gives for five pairs of nulls. hashCode hashes
 * a fixed array of false and null entries, so every instance has the same hash.
 */
package android.app;

import java.util.Arrays;
import java.util.Objects;

public final class xv0 implements zw.c {
    public static final xv0 a = new xv0();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof xv0)) {
            return false;
        } else {
            xv0 that = (xv0) other;
            Objects.requireNonNull(that);
            if (!cj.z((Object) null, (Object) null)) {
                return false;
            } else if (!cj.z((Object) null, (Object) null)) {
                return false;
            } else if (!cj.z((Object) null, (Object) null)) {
                return false;
            } else {
                return cj.z((Object) null, (Object) null) && cj.z((Object) null, (Object) null);
            }
        }
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{false, false, null, false, false, null, null, null, null});
    }
}
