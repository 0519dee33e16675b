/*
 * Combines Flow and ValueCollector with a value that can be read and written.
 */
package android.app

internal interface MutableValue : Flow, ValueCollector {
    override var value: Any?
}
