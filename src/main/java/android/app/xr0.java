/*
 * Runnable that computes a String setting and stores it in the shared AtomicReference while
 * holding that reference's monitor, which the notify() call needs. The key is source.c, read after
 * source.t() runs. flag.a turns the raw lookup into the stored value.
 */
package android.app;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class xr0 implements Runnable {


    public final nr0 e;

    public final AtomicReference d;


    public xr0(nr0 owner, AtomicReference reference) {
        this.e = owner;
        this.d = reference;
    }


    @Override // java.lang.Runnable
    public final void run() {
        synchronized (this.d) {
            try {
                AtomicReference reference = this.d;
                nr0 owner = this.e;
                lk0 settings = owner.a.g;
                yo0 source = owner.o();
                source.t();
                String key = source.c;
                Objects.requireNonNull(settings);
                uo0 flag = al0.L;
                // Without a key there is no lookup, and flag.a(null) is stored. Otherwise
                // settings.c.h looks the key up with flag.a as its extra argument.
                if (key == null) {
                    Object result = flag.a(null);
                    String value = (String) result;
                    reference.set(value);
                } else {
                    Object result = flag.a(settings.c.h(key, flag.a));
                    String value = (String) result;
                    reference.set(value);
                }
            } finally {
                // Wakes the thread waiting for the value, also when resolving it failed.
                this.d.notify();
            }
        }
    }
}
