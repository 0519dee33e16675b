/*
 * Callback interface that receives a result of a type bounded by fx.
 */
package android.app;

public interface gx<R extends fx> {
    void a(R r);
}
