/*
 * Adapter that reads a j8.c object's int field c through a() and its boolean field d through b().
 */
package android.app;

public class p7 implements q7.a {
    public p7(q7 root) {
    }

    @Override
    public int a(Object obj) {
        return ((j8.c) obj).c;
    }

    @Override
    public boolean b(Object obj) {
        return ((j8.c) obj).d;
    }
}
