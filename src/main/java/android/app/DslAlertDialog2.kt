/*
 * Shows a custom alert dialog whose title, HTML description, colours, button labels and
 * cancel-button visibility come from a DslAlertComponent. Everything is applied once in onCreate:
 * the layout is inflated, the window is styled, and both buttons get listeners that receive this
 * dialog.
 */
package android.app

import android.content.Context
import android.os.Bundle
import com.valdenia.dsl.core.extension.applyColor
import com.valdenia.dsl.core.extension.setTextHtml
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.core.extension.toVisibleOrGone
import th.or.studentloan.app.R

class DslAlertDialog2(
        context: Context,
        private val params: DslAlertComponent
) : AlertDialogHandle(context, 0) {

    /**
     * Inflated on first access, which is binding.root in onCreate.
     */
    private val binding by lazy { DslAlertDialogBinding.inflate(layoutInflater) }


    /**
     * Colours are resource ids passed to applyColor, and an empty button text keeps the layout's
     * own label.
     */
    data class DslAlertComponent(
            val title: String = "",
            val description: String = "",
            val titleColor: Int = R.color.colorBlack,
            val descriptionColor: Int = R.color.colorBlack,
            val isAllowCancel: Boolean = true,
            val actionClickConfirm: ActionCallback? = null,
            val actionClickCancel: ActionCallback? = null,
            val buttonOkText: String = "",
            val buttonCancelText: String = ""
    )

    interface ActionCallback {

        operator fun invoke()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(1)
        setContentView(binding.root)
        // The dialog stays cancelable even when isAllowCancel is false, because that flag only
        // controls the cancel button's visibility.
        setCancelable(true)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        binding.tvTitle.text = params.title

        // An empty description hides the view instead of showing blank HTML.
        if (params.description.isEmpty()) {
            binding.tvDescription.toGone()
        } else {
            binding.tvDescription.toVisible()
            binding.tvDescription.setTextHtml(params.description)
        }

        binding.tvTitle.applyColor(params.titleColor)
        binding.tvDescription.applyColor(params.descriptionColor)

        binding.buttonCancel.toVisibleOrGone(params.isAllowCancel)
        binding.buttonCancel.setOnClickListener(DismissClickListener(this))

        if (params.buttonOkText != "") {
            binding.buttonOk.text = params.buttonOkText
        }
        if (params.buttonCancelText != "") {
            binding.buttonCancel.text = params.buttonCancelText
        }
        binding.buttonOk.setOnClickListener(OkClickListener(this))
    }
}
