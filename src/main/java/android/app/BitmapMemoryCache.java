/*
 * Contract for a string-keyed bitmap cache that reports its current and maximum size.
 */
package android.app;

import android.graphics.Bitmap;

public interface BitmapMemoryCache {
    Bitmap get(String str);

    int getMaxSize();

    void put(String str, Bitmap bitmap);

    int size();
}
