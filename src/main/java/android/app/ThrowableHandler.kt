/*
 * Base for list-node callbacks that take an optional Throwable; subclasses implement handle.
 */
package android.app

abstract class ThrowableHandler : ListNode(), Function1<Throwable?, Unit> {
    abstract fun handle(cause: Throwable?)
}
