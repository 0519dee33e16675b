/*
 * Declares an abstract generic holder that adds nothing to StateHolderBase, so subclasses inherit
 * its behaviour as is.
 */
package android.app

abstract class AbstractStateHolder<T> : StateHolderBase<T>()
