/*
 * An empty marker interface that carries no methods; implementing it is the whole contract.
 */
package android.app;

public interface ReceiptMarker {
}
