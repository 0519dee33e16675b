/*
 * Compound view that inflates a label/value layout, binds its two TextViews by hand and adds the
 * layout as its only child. setLabel and setValue write through that binding. Saved state carries
 * the view's visibility in DslSaveState's selectedPosition field.
 */
package android.app

import android.content.Context
import android.os.Parcelable
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import th.or.studentloan.app.R

class LabelValueView @JvmOverloads constructor(context: Context,) : LinearLayout(context) {

    /**
     * Assigned at the end of init, so it is always set before setLabel or setValue can run.
     */
    lateinit var binding: LabelValueViewBinding

    init {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is false, so the inflated root is added explicitly by addView below.
        val view = inflater.inflate(R.layout.custom_view_label_value, this, false)
        val layout = view as LinearLayout
        // missingId follows the lookup in progress, so the exception names tvLabel if it is
        // absent, otherwise tvValue.
        var missingId = R.id.tvLabel
        val tvLabel = view.findViewById<TextView>(R.id.tvLabel)
        var inflated: LabelValueViewBinding? = null
        if (tvLabel != null) {
            missingId = R.id.tvValue
            val tvValue = view.findViewById<TextView>(R.id.tvValue)
            if (tvValue != null) {
                inflated = LabelValueViewBinding(layout, layout, tvLabel, tvValue)
            }
        }
        if (inflated == null) {
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        addView(inflated.root)
        binding = inflated
    }

    fun setLabel(text: String?) {
        binding.tvLabel.text = text
    }

    fun setValue(text: String?) {
        binding.tvValue.text = text
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // The cast assumes the state came from onSaveInstanceState; any other Parcelable type
        // throws ClassCastException.
        val savedState = state as DslSaveState
        super.onRestoreInstanceState(savedState.superState)
        // The visibility is restored only after the superclass state.
        visibility = savedState.selectedPosition
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        val savedState = DslSaveState(superState)
        savedState.selectedPosition = visibility
        return savedState
    }

}
