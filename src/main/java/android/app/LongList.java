/*
 * A ProtoList specialized to Long elements that adds no methods.
 */
package android.app;

public interface LongList extends ProtoList<Long> {
}
