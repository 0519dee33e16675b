/*
 * A reduced form of the select field, inflated from custom_view_select_internal, with only
 * placeholder and item handling and no error, validation or enable methods. Setup follows the same
 * order: setupDefaults fills binding, initAttributes reads placeholder, and initViews shows it.
 * The title falls back from an item's displayName, to placeholder, then to please_select. State
 * saving wraps the base class state in SavedState, which holds nothing of its own.
 */
package com.valdenia.dsl.core.platform.widget

import android.app.BaseStateFrameLayout
import android.app.BaseStateFrameLayout.FrameSavedState
import android.app.CustomViewSelectInternalBinding
import android.app.DisplayNameProvider
import android.app.StyleableAttrs
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valdenia.dsl.core.extension.toGone
import th.or.studentloan.app.R

class DslSelectInternal @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseStateFrameLayout(context, attrs, 0, 0) {

    var placeholder: String? = null
    /**
     * Assigned only in setupDefaults; any method that reads it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: CustomViewSelectInternalBinding

    override fun setupDefaults() {
        // Inflate the layout and bind its views, failing on the first missing one
        val view = LayoutInflater.from(context).inflate(R.layout.custom_view_select_internal, this, false)
        // Advanced before each lookup so that the exception names the first view that is absent.
        var missingId = R.id.imgSelect
        val imgSelect = view.findViewById<AppCompatImageView>(R.id.imgSelect)
        if (imgSelect != null) {
            missingId = R.id.layoutSelect
            val layoutSelect = view.findViewById<ConstraintLayout>(R.id.layoutSelect)
            if (layoutSelect != null) {
                missingId = R.id.tvSelectError
                val tvSelectError = view.findViewById<AppCompatTextView>(R.id.tvSelectError)
                if (tvSelectError != null) {
                    missingId = R.id.tvTitle
                    val tvTitle = view.findViewById<AppCompatTextView>(R.id.tvTitle)
                    if (tvTitle != null) {
                        // The layout root must be a LinearLayout for this cast to succeed.
                        val inflated = CustomViewSelectInternalBinding(
                            view as LinearLayout, imgSelect, layoutSelect, tvSelectError, tvTitle
                        )
                        contentView = inflated.root
                        addView(inflated.root)
                        binding = inflated
                        // Skips the throw below, which runs only when a lookup returns null.
                        return
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initAttributes(attrs: AttributeSet?) {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            StyleableAttrs.DslSelect,
            0, 0)
        // The finally block recycles the array even when reading it throws.
        try {
            // Reads index 0 of StyleableAttrs.DslSelect, so one attribute sets the placeholder of
            // both select widgets; null keeps the please_select fallback.
            placeholder = typedArray.getString(0)
        } finally {
            typedArray.recycle()
        }
    }

    override fun initViews() {
        binding.tvTitle.text = placeholder ?: context.getString(R.string.please_select)
    }


    fun <T : DisplayNameProvider> setItem(item: T?) {
        // A null item resets only the title; the border and error line stay as they were.
        if (item == null) {
            binding.tvTitle.text = placeholder ?: context.getString(R.string.please_select)
        } else {
            // A chosen item also restores the normal border and hides the error line.
            binding.tvTitle.text = item.displayName()
            binding.layoutSelect.setBackgroundResource(R.drawable.selector_stroke_border)
            binding.tvSelectError.toGone()
        }
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state)
    }

    override fun onSaveInstanceState(): Parcelable? {
        val baseSavedState = super.onSaveInstanceState()
        // When the base class returns null, nothing is saved.
        return if (baseSavedState != null) {
            SavedState(baseSavedState).apply {
                saveState(this)
            }
        } else null
    }

    /**
     * Carries no fields; all parceling is done by FrameSavedState.
     */
    class SavedState : FrameSavedState {
        constructor(superState: Parcelable) : super(superState)

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.ClassLoaderCreator<SavedState> {
                // Only the class-loader variant restores the state
                override fun createFromParcel(parcel: Parcel): SavedState? = null

                override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)


                // Restores through the Parcel and ClassLoader constructor below.
                override fun createFromParcel(source: Parcel, loader: ClassLoader): SavedState =
                    SavedState(source, loader)
            }
        }

        constructor(src: Parcel, loader: ClassLoader) : super(src, loader) {}
    }
}
