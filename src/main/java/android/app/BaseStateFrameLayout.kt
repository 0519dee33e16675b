/*
 * Base frame layout that runs a fixed setup sequence from both constructors and takes over child
 * state saving. Each constructor calls readAttributes only when attrs is non-null, then
 * initAttributes, setupDefaults and initViews, in that order. Children are never frozen or thawed
 * by the normal dispatch. Instead, saveState puts each child's hierarchy state into a
 * FrameSavedState, keyed by child id, and onRestoreInstanceState hands those entries back to the
 * matching children.
 */
package android.app

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.widget.FrameLayout

abstract class BaseStateFrameLayout : FrameLayout {

    lateinit var contentView: View

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null
    ) : super(context, attrs, 0) {
        // These calls run from the base constructor, so a subclass's own property initializers
        // have not run yet when its overrides execute.
        attrs?.let { readAttributes(it) }

        initAttributes(attrs)
        setupDefaults()
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context, attrs, defStyleAttr, defStyleRes
    ) {
        attrs?.let { readAttributes(it) }

        initAttributes(attrs)
        setupDefaults()
        initViews()
    }

    open fun setupDefaults() {}

    abstract fun initAttributes(attrs: AttributeSet?)

    open fun readAttributes(attrs: AttributeSet) {}

    abstract fun initViews()

    abstract class FrameSavedState : z9 {
        // Maps a child's view id to that child's hierarchy state. It stays null until saveState or
        // the parcel constructor fills it.
        var childStates: SparseArray<Any>? = null

        constructor(superState: Parcelable) : super(superState) {}
        constructor(parcel: Parcel, classLoader: ClassLoader) : super(parcel, null) {
            childStates = parcel.readSparseArray(classLoader)
        }

        // The order of writes here must match the order in which the parcel constructor reads
        // them.
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(d, flags)
            out.writeSparseArray(childStates)
        }
    }

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        dispatchThawSelfOnly(container)
    }

    /**
     * Only this view's own state is dispatched. The children's state travels inside
     * FrameSavedState, so child ids are only looked up within this layout.
     */
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        dispatchFreezeSelfOnly(container)
    }

    /**
     * Stores the hierarchy state of every child with an id in [ss], keyed by that id.
     */
    fun saveState(ss: FrameSavedState): Parcelable {
        // A fresh array drops any entries left from an earlier save.
        ss.childStates = SparseArray<Any>()
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val id = child.id
            // Children with id 0 are skipped. For example, children with ids 0 and 5 produce a
            // single entry, under key 5.
            if (id != 0) {
                val state = SparseArray<Any?>()
                child.saveHierarchyState(state as SparseArray<Parcelable?>)
                ss.childStates?.put(id, state)
            }
        }
        return ss
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        if (state !is FrameSavedState) {
            super.onRestoreInstanceState(state)
            return
        }

        // The parent class restores from the inner state held in d, not from the FrameSavedState
        // wrapper.
        super.onRestoreInstanceState(state.d)

        for (i in 0 until childCount) {
            val child: View = getChildAt(i)
            val id: Int = child.id
            // A child with no stored entry keeps its current state.
            if (id != 0 && state.childStates?.get(id) != null) {
                child.restoreHierarchyState(state.childStates?.get(id) as SparseArray<Parcelable>)
            }
        }
    }
}
