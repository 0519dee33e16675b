/*
 * cv.a action whose execute() returns the result of a.c.e0(b).
 */
package android.app;

public final class xs implements cv.a {
    public final mt a;
    public final jr b;
    public xs(mt self, jr last) {
        this.a = self;
        this.b = last;
    }
    @Override
    public final Object execute() { return a.c.e0(b); }
}
