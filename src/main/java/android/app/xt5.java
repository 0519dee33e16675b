/*
 * Immutable value paired with a time and a TimeUnit, compared by all three fields through gk5.a.
 * The unit must be non-null; the value may be null and then hashes as 0.
 */
package android.app;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class xt5<T> {
    public final T a;
    public final long b;
    public final TimeUnit c;

    public xt5(T value, long time, TimeUnit unit) {
        this.a = value;
        this.b = time;
        this.c = Objects.requireNonNull(unit, "unit is null");
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof xt5) {
            xt5<?> o = (xt5<?>) other;
            return gk5.a(a, o.a)
                    && b == o.b
                    && gk5.a(c, o.c);
        }

        return false;
    }

    @Override
    public int hashCode() {
        int h = a != null ? a.hashCode() : 0;
        // Mixes the long time into an int by xoring it with itself shifted right 31 bits; for
        // example b = 5 gives 5 ^ 0 = 5.
        h = h * 31 + (int) ((b >>> 31) ^ b);
        h = h * 31 + c.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return pn.G("Timed[time=").append(b).append(", unit=").append(c).append(", value=").append(a).append("]")
                .toString();
    }
}
