/*
 * Lite message that can also be cloned; copy returns another MutableMessage.
 */
package android.app;

public interface MutableMessage extends LiteMessage, Cloneable {

    MutableMessage copy();
}
