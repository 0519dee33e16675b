/*
 * Weakly holds a Throwable, optionally enqueued on a reference queue, and compares references by
 * referent identity, so two wrappers of the same object match even though Throwable equality is
 * not consulted.
 */
package android.app;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.Objects;

/**
 * A weak reference to an object that should be treated with reference (identity) equality rather than using
 * {@linkplain Object#equals(Object)}.
 */
@SuppressWarnings("ReferenceEquality")
public final class IdentityWeakReference extends WeakReference<Throwable> {
    /**
     * Captured at construction, so hashCode stays the same after the referent is cleared.
     */
    public final int identityHash;

    public IdentityWeakReference(Throwable object, ReferenceQueue<Throwable> queue) {
        super(object, queue);
        Objects.requireNonNull(object, "The referent cannot be null");
        identityHash = System.identityHashCode(object);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == null || o.getClass() != IdentityWeakReference.class) {
            return false;
        }
        if (this == o) {
            return true;
        }
        final IdentityWeakReference otherReference = (IdentityWeakReference) o;
        // Equal identity hashes can still collide, so referents are also compared; two cleared
        // references with equal hashes compare equal because both get() calls return null.
        return identityHash == otherReference.identityHash && get() == otherReference.get();
    }

    @Override
    public final int hashCode() {
        return identityHash;
    }
}
