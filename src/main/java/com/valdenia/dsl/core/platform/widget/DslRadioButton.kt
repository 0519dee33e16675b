/*
 * Shows a bordered card with a radio icon, a title and an optional detail line, with title and
 * detail taken from the DslRadioButton XML attributes. The checked flag changes only through
 * setChecked or state restore. updateRadioState swaps the border drawable and icon to match the
 * flag. Across saved instance state the flag is stored as itemCount 1 or 0 in a DslSaveState.
 */
package com.valdenia.dsl.core.platform.widget

import android.app.CustomViewRadioButtonBinding
import android.app.DslSaveState
import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible

import th.or.studentloan.app.R

class DslRadioButton(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    private val binding: CustomViewRadioButtonBinding
    var checked: Boolean = false
        private set

    init {

        // Inflates the layout and binds its child views, failing on the first missing one
        val view = LayoutInflater.from(context).inflate(R.layout.custom_view_radio_button, this, false)
        // The root must be a ConstraintLayout, otherwise a ClassCastException is thrown here.
        val layout = view as ConstraintLayout
        // Holds the ID currently being looked up, so the exception below names the first missing
        // child.
        var missingId = R.id.radioButton
        var inflated: CustomViewRadioButtonBinding? = null
        val radioButton = view.findViewById<ImageView>(R.id.radioButton)
        if (radioButton != null) {
            missingId = R.id.tvDetail
            val tvDetail = view.findViewById<TextView>(R.id.tvDetail)
            if (tvDetail != null) {
                missingId = R.id.tvTitle
                val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
                if (tvTitle != null) {
                    inflated = CustomViewRadioButtonBinding(layout, layout, radioButton, tvDetail, tvTitle)
                }
            }
        }
        if (inflated == null) {
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        inflated.also {
            addView(it.root)
            binding = it
        }

        // An attribute that is not set yields null, and a TextView shows null as empty text. An
        // unset detail therefore reaches updateDetailVisibility as an empty string and is hidden.
        val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.DslRadioButton, 0, 0)
        // Index 1 holds the title, index 0 the detail
        binding.tvTitle.text = ta.getString(1)
        binding.tvDetail.text = ta.getString(0)
        ta.recycle()

        updateDetailVisibility(binding.tvDetail.text.toString())

        // Makes the view accept clicks; nothing in this class toggles checked on a click.
        this.isClickable = true

        updateRadioState()

        elevation = resources.getDimension(R.dimen.custom_checkbox_dsl_elevation_width)

    }

    /**
     * Only an exactly empty string hides the detail; a single space, for example, keeps it
     * visible.
     */
    fun updateDetailVisibility(detail: String) {
        if (detail == "") {
            binding.tvDetail.toGone()
        } else {
            binding.tvDetail.toVisible()
        }
    }

    fun updateRadioState() {
        if (checked) {
            binding.layout.setBackgroundResource(R.drawable.stroke_active)
            binding.radioButton.setImageResource(R.drawable.ic_radio_active)
        } else {
            binding.layout.setBackgroundResource(R.drawable.stroke_inactive)
            binding.radioButton.setImageResource(R.drawable.ic_radio_inactive)
        }
    }

    fun setChecked(value: Boolean) {
        this.checked = value
        // Each call, including the ones made during state save and restore, also asks for focus.
        requestFocus()
        updateRadioState()
    }

    fun setDetail(value: CharSequence) {
        binding.tvDetail.text = value
        updateDetailVisibility(value.toString())
    }

    fun setTitle(value: CharSequence) {
        binding.tvTitle.text = value
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Any state that is not a DslSaveState fails this cast with a ClassCastException.
        state as DslSaveState
        super.onRestoreInstanceState(state.superState)
        // itemCount 1 means checked, and any other value means unchecked.
        setChecked(state.itemCount == 1)
        updateRadioState()
    }

    override fun onSaveInstanceState(): Parcelable {
        val customSavedState = DslSaveState(super.onSaveInstanceState())
        // Encodes checked as 1 and unchecked as 0 for onRestoreInstanceState to decode.
        customSavedState.itemCount = if (checked) 1 else 0
        setChecked(customSavedState.itemCount == 1)
        return customSavedState
    }
}
