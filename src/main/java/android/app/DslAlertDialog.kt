/*
 * Shows a custom alert dialog built from a DslAlertComponent. onCreate inflates the binding, then
 * fills in the title, an optional HTML description, the colors, the OK label and the image from
 * those params, and finally wires the OK button. Back presses and outside touches cannot cancel
 * the dialog, so clicking OK is what dismisses it.
 */
package android.app

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Window

import com.valdenia.dsl.core.extension.applyColor
import com.valdenia.dsl.core.extension.setTextHtml
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible

import th.or.studentloan.app.R

class DslAlertDialog constructor(
    context: Context,
    private val params: DslAlertComponent
) : AlertDialogHandle(context, 0) {

    data class DslAlertComponent(
        val title: String = "",
        val description: String = "",
        val titleColor: Int = R.color.colorBlack,
        val descriptionColor: Int = R.color.colorBlue,
        val isAllowCancel: Boolean = true,
        val actionClickConfirm: ActionCallback? = null,
        val actionClickCancel: ActionCallback? = null,
        val buttonOkText: String = "",
        val buttonCancelText: String = "",
        val imageDrawable: Drawable? = null
    )

    /**
     * Built on first access, which happens in onCreate when setContentView asks for its root.
     */
    private val binding: AlertDialogBinding by lazy(CardExampleInflater(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        setCancelable(false)

        window?.setBackgroundDrawableResource(android.R.color.transparent)

        binding.tvTitle.text = params.title
        binding.tvTitle.applyColor(params.titleColor)

        /**
         * An empty description hides the text view entirely; any other value is shown and rendered
         * as HTML.
         */
        if (params.description.isEmpty()) {
            binding.tvDescription.toGone()
        } else {
            binding.tvDescription.toVisible()
            binding.tvDescription.setTextHtml(params.description)
        }

        binding.tvDescription.applyColor(params.descriptionColor)
        /**
         * If the OK text is empty, the button keeps the label its layout defines.
         */
        if (params.buttonOkText != "") binding.btnOk.text = params.buttonOkText
        // The cancel button text is checked but never applied.
        if (params.buttonCancelText != "") {
        }

        binding.ivImage.setImageDrawable(params.imageDrawable)

        /**
         * Runs the confirm callback, if there is one, before dismissing; a null callback just
         * closes the dialog.
         */
        binding.btnOk.setOnClickListener {
            params.actionClickConfirm?.run()
            dismiss()
        }
    }

    fun interface ActionCallback {
        fun run()
    }
}
