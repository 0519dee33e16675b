package android.app;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The screens' event LiveData (a SingleLiveEvent): k() sets the value, f() observes and hands each
 * value set on once, so a view observing again does not get the last one replayed; d() reads it.
 * In Java, so that Kotlin callers keep the value property while setValue raises the pending flag.
 */
public class dt1<T> extends MutableLiveData<T> {
    private final AtomicBoolean pending = new AtomicBoolean(false);

    public void k(T value) {
        setValue(value);
    }

    public void f(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, value -> {
            if (pending.compareAndSet(true, false)) observer.onChanged(value);
        });
    }

    @Nullable
    public T d() {
        return getValue();
    }

    @Override
    public void setValue(T value) {
        pending.set(true);
        super.setValue(value);
    }
}
