/*
 * Animatable Property named "drawableAlphaCompat" that reads and writes a Drawable's alpha as an
 * Integer. The shared instance b can be handed to property animators.
 */
package android.app;

import android.graphics.drawable.Drawable;
import android.util.Property;

import java.util.WeakHashMap;

public class gy0 extends Property {
    public final WeakHashMap<Drawable, Integer> a;
    public static final Property<Drawable, Integer> b = new gy0();

    public gy0() {
        super(Integer.class, "drawableAlphaCompat");
        this.a = new WeakHashMap<>();
    }

    @Override // android.util.Property
    public Object get(Object drawable) {
        // Drawable alpha runs from 0, fully transparent, to 255, fully opaque.
        return Integer.valueOf(((Drawable) drawable).getAlpha());
    }

    @Override // android.util.Property
    public void set(Object drawable, Object alpha) {
        ((Drawable) drawable).setAlpha((Integer) alpha);
    }
}
