/*
 * Factory bound to one Uri that creates typed k90 entries for long, String and boolean values.
 * Each entry pairs this factory with a key and a default value.
 */
package android.app;

import android.net.Uri;

public final class p90 {
    public final Uri a;

    public p90(Uri uri) {
        this.a = uri;
    }

    public final k90<Long> a(String key, long defaultValue) {
        // reading the static field makes sure k90 is initialized
        Object ignored = k90.g;
        return new l90(this, key, defaultValue);
    }

    public final k90<String> b(String key, String defaultValue) {
        Object ignored = k90.g;
        return new q90(this, key, defaultValue);
    }

    public final k90<Boolean> c(String key, boolean defaultValue) {
        Object ignored = k90.g;
        return new o90(this, key, defaultValue);
    }

}
