/*
 * Static view helpers that pick one API-level implementation when the class loads and route every
 * call through it. The chosen IMPL also backs the translationAlpha Property, which animators can
 * read and write.
 */
package android.app;

import android.graphics.Rect;
import android.os.Build;
import android.util.Property;
import android.view.View;

import java.util.WeakHashMap;

public class ViewUtils {
    public static ViewUtilsImpl IMPL;
    public static final Property<View, Float> TRANSLATION_ALPHA;

    static {
        // The newest matching level wins: SDK 26 gets ViewUtilsApi23, SDK 22 gets ViewUtilsApi22,
        // and anything below 22 gets ViewUtilsBase.
        if (Build.VERSION.SDK_INT >= 29) {
            IMPL = new ViewUtilsApi29();
        } else if (Build.VERSION.SDK_INT >= 23) {
            IMPL = new ViewUtilsApi23();
        } else if (Build.VERSION.SDK_INT >= 22) {
            IMPL = new ViewUtilsApi22();
        } else {
            IMPL = new ViewUtilsBase();
        }
        // Animatable float property whose reads and writes both go through IMPL. set unboxes the
        // Float, so a null value throws NullPointerException.
        TRANSLATION_ALPHA = new Property<View, Float>(Float.class, "translationAlpha") {
            @Override
            public Float get(View object) {
                return Float.valueOf(ViewUtils.getTranslationAlpha(object));
            }

            @Override
            public void set(View object, Float value) {
                ViewUtils.IMPL.setTranslationAlpha(object, value.floatValue());
            }
        };
        // clip-bounds property, created but not stored
        new Property<View, Rect>(Rect.class, "clipBounds") {
            @Override
            public Rect get(View view) {
                WeakHashMap<View, ViewPropertyAnimatorCompat> animatorMap = ViewCompat.sViewPropertyAnimatorMap;
                return view.getClipBounds();
            }

            @Override
            public void set(View view, Rect value) {
                WeakHashMap<View, ViewPropertyAnimatorCompat> animatorMap = ViewCompat.sViewPropertyAnimatorMap;
                view.setClipBounds(value);
            }
        };
    }

    /**
     * Delegates to IMPL, so the view's four bounds are set the way the running API level supports.
     */
    public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        IMPL.setLeftTopRightBottom(view, left, top, right, bottom);
    }

    public static float getTranslationAlpha(View view) {
        return IMPL.getTranslationAlpha(view);
    }
}
