/*
 * A select-style field that shows a title, a chevron image and an error line inside a bordered
 * layout, and switches between a normal border and an error border. setupDefaults inflates the
 * layout and fills binding, initAttributes reads the placeholder, and initViews shows it in the
 * title. Every other method reads binding, so setupDefaults must run first. The title falls back
 * from a chosen item or text, to placeholder, then to the please_select string. validateItem and
 * validateText set the title and the error state together and return whether a value was given.
 */
package com.valdenia.dsl.core.platform.widget

import android.app.BaseStateFrameLayout
import android.app.BaseStateFrameLayout.FrameSavedState
import android.app.CustomViewSelectBinding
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
import com.valdenia.dsl.core.extension.setTint
import com.valdenia.dsl.core.extension.toDisable
import com.valdenia.dsl.core.extension.toEnable
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import th.or.studentloan.app.R

class DslSelect @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseStateFrameLayout(context, attrs, 0, 0) {

    /**
     * Title shown when nothing is chosen; when null, every fallback below uses the please_select
     * string instead.
     */
    var placeholder: String? = null
    /**
     * Assigned only in setupDefaults; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: CustomViewSelectBinding

    override fun setupDefaults() {
        // Inflate the layout and bind its views, failing on the first missing one
        val view = LayoutInflater.from(context).inflate(R.layout.custom_view_select, this, false)
        // missingId moves forward before each lookup, so when a lookup returns null it names that
        // view; for example, if tvSelectError is absent the exception reports tvSelectError.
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
                        // The cast requires the layout root to be a LinearLayout, otherwise a
                        // ClassCastException is thrown here.
                        val inflated = CustomViewSelectBinding(
                            view as LinearLayout, imgSelect, layoutSelect, tvSelectError, tvTitle
                        )
                        contentView = inflated.root
                        addView(inflated.root)
                        binding = inflated
                        // Returning skips the throw below, which is reached only when one of the
                        // four views is missing.
                        return
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initAttributes(attrs: AttributeSet?) {
        val typedArray =
            context.theme.obtainStyledAttributes(attrs,
                StyleableAttrs.DslSelect,
                0, 0)
        // Index 0 is the first attribute in StyleableAttrs.DslSelect; getString gives null when it
        // is not set, which keeps the please_select fallback active.
        placeholder = typedArray.getString(0)
        // After recycle the array must not be read again.
        typedArray.recycle()
    }

    override fun initViews() {
        binding.tvTitle.text = placeholder ?: context.getString(R.string.please_select)
    }

    /**
     * Restores the initial look: placeholder title, hidden error line and normal border, undoing
     * showError.
     */
    fun resetState() {
        binding.tvTitle.text = placeholder ?: context.getString(R.string.please_select)
        binding.tvSelectError.toGone()
        binding.layoutSelect.setBackgroundResource(R.drawable.selector_stroke_border)
    }

    fun showPlaceholderText() {
        binding.tvTitle.text = placeholder ?: context.getString(R.string.please_select)
    }

    /**
     * Toggles both this view and the inner layout, and tints the chevron blue when enabled or
     * light grey when disabled.
     */
    fun setEnabledState(isEnabled: Boolean) {
        if (isEnabled) {
            toEnable()
            binding.layoutSelect.toEnable()
            binding.imgSelect.setTint(R.color.colorBlue)
        } else {
            toDisable()
            binding.layoutSelect.toDisable()
            binding.imgSelect.setTint(R.color.colorGreyLight)
        }
    }

    /**
     * Sets the message and the error border but leaves the title as it is; resetState, setItem
     * with an item, or a passing validate call clears it.
     */
    fun showError(err: String) {
        binding.tvSelectError.toVisible()
        binding.tvSelectError.text = err
        binding.layoutSelect.setBackgroundResource(R.drawable.stroke_error)
    }

    fun <T : DisplayNameProvider> setItem(item: T?) {
        // A null item only resets the title; an error or error border shown earlier stays visible.
        if (item == null) {
            binding.tvTitle.text = placeholder ?: context.getString(R.string.please_select)
        } else {
            binding.tvTitle.text = item.displayName()
            binding.layoutSelect.setBackgroundResource(R.drawable.selector_stroke_border)
            binding.tvSelectError.toGone()
        }
    }

    /**
     * Null falls back to placeholder, then please_select; unlike setItem, this never changes the
     * error line or the border.
     */
    fun setText(s: String?) {
        binding.tvTitle.text = s ?: (placeholder ?: context.getString(R.string.please_select))
    }

    fun <T : DisplayNameProvider> validateItem(item: T?): Boolean {
        return if (item == null) {
            binding.tvTitle.text = placeholder ?: context.getString(R.string.please_select)
            // The error line is made visible with whatever text it already holds; only showError
            // sets the message.
            binding.tvSelectError.toVisible()
            binding.layoutSelect.setBackgroundResource(R.drawable.stroke_error)
            false
        } else {
            binding.tvTitle.text = item.displayName()
            binding.tvSelectError.toGone()
            binding.layoutSelect.setBackgroundResource(R.drawable.selector_stroke_border)
            true
        }

    }

    fun validateText(s: String?): Boolean {
        // Only the empty string fails; for example, " " passes and becomes the title text.
        return if (s == "") {
            binding.tvTitle.text = placeholder ?: context.getString(R.string.please_select)
            binding.tvSelectError.toVisible()
            binding.layoutSelect.setBackgroundResource(R.drawable.stroke_error)
            false
        } else {
            binding.tvTitle.text = s
            binding.tvSelectError.toGone()
            binding.layoutSelect.setBackgroundResource(R.drawable.selector_stroke_border)
            true
        }
    }

    /**
     * Every state, whether a SavedState or not, is passed to the base class restore.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state)
    }

    override fun onSaveInstanceState(): Parcelable? {
        val baseSavedState = super.onSaveInstanceState()
        // When the base class returns null, nothing is saved for this view.
        return if (baseSavedState != null) {
            SavedState(baseSavedState).apply {
                // Hands the new wrapper to the base class's saveState before it is returned.
                saveState(this)
            }
        } else null
    }

    /**
     * Adds no fields of its own; writeToParcel and both constructors pass through to
     * FrameSavedState.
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


                // Rebuilds through the Parcel and ClassLoader constructor at the end of this
                // class.
                override fun createFromParcel(source: Parcel, loader: ClassLoader): SavedState =
                    SavedState(source, loader)
            }
        }

        constructor(src: Parcel, loader: ClassLoader) : super(src, loader) {}
    }
}
