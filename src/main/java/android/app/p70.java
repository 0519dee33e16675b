/*
 * Fills a static int array, sized to the length of sb0.e.a(), once at class load. Each store is
 * wrapped so that a NoSuchFieldError is swallowed and only that slot is skipped.
 */
package android.app;

// Lookup table from sb0.e ordinals to switch case numbers
public final class p70 {

    public static final int[] a = new int[sb0.e.a().length];

    static {
        // Slots never assigned keep Java's default 0, which differs from every value stored here
        // (1 to 7).
        try {
            a[3] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            a[4] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            a[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            a[5] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            a[6] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            a[0] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            a[1] = 7;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
