/*
 * Shows a custom alert dialog described by an immutable DslAlertComponent config. Builder keeps
 * one config and replaces it with a modified copy on each setter, and build hands the current
 * config to a new dialog. onCreate inflates the layout and binds title, description, image,
 * colours, button labels and click handlers from that config. Both buttons dismiss the dialog
 * before running their optional callback.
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
import com.valdenia.dsl.core.extension.toVisibleOrGone
import th.or.studentloan.app.R

/**
 * The constructor is internal, so code outside this module goes through Builder.
 */
class AlertDialogComponent internal constructor(
    context: Context,
    val config: DslAlertComponent
) : BaseAlertDialog(context, 0) {

    /**
     * Declared as a fun interface so that callers can pass a lambda.
     */
    fun interface ActionCallback {
        fun run()
    }

    data class DslAlertComponent(
        val title: String = "",
        val description: String = "",
        val titleColor: Int = R.color.colorBlack,
        val descriptionColor: Int = R.color.colorGrey,
        val isAllowCancel: Boolean = true,
        val actionClickConfirm: ActionCallback? = null,
        val actionClickCancel: ActionCallback? = null,
        val buttonOkText: String = "",
        val buttonCancelText: String = "",
        val image: Drawable? = null
    )

    /**
     * Inflated lazily, on first use in onCreate.
     */
    private val binding: AlertDialogBinding by lazy {
        AlertDialogBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        // Back press and outside taps never close the dialog; isAllowCancel only decides whether
        // the cancel button is visible.
        setCancelable(false)

        window?.setBackgroundDrawableResource(android.R.color.transparent)

        binding.tvTitle.text = config.title
        // An empty description hides the view instead of leaving a blank gap.
        if(config.description.isNullOrEmpty()) binding.tvDescription.toGone()
        else {
            binding.tvDescription.toVisible()
            binding.tvDescription.setTextHtml(config.description)
        }
        // With no image the image view stays hidden.
        binding.ivImage.setImageDrawable(config.image)
        binding.ivImage.toVisibleOrGone(config.image != null)
        binding.tvTitle.applyColor(config.titleColor)
        binding.tvDescription.applyColor(config.descriptionColor)

        binding.buttonCancel.toVisibleOrGone(config.isAllowCancel)
        binding.buttonCancel.setOnClickListener {
            dismiss()
            config.actionClickCancel?.run()
        }

        // An empty string keeps the button label defined in the layout.
        if (config.buttonOkText != "") binding.buttonOk.text = config.buttonOkText
        if (config.buttonCancelText != "") binding.buttonCancel.text = config.buttonCancelText

        binding.buttonOk.setOnClickListener {
            dismiss()
            config.actionClickConfirm?.run()
        }
    }

    class Builder(val context: Context) {

        /**
         * Setters never mutate this object; they swap in a copy. A dialog that was already built
         * keeps the config it received.
         */
        private var config = DslAlertComponent()

        fun build(): AlertDialogComponent {
            return AlertDialogComponent(context, config)
        }

        /**
         * Only the description turns red; the title colour is left unchanged.
         */
        fun setErrorColor() = apply {
            config = config.copy(
                descriptionColor = R.color.colorRed
            )
        }

        fun setCancelButtonText(text: String) = apply {
            config = config.copy(
                buttonCancelText = text
            )
        }

        fun setOkButtonText(text: String) = apply {
            config = config.copy(
                buttonOkText = text
            )
        }

        fun setCancelAction(action: ActionCallback) = apply {
            config = config.copy(
                actionClickCancel = action
            )
        }

        /**
         * Same effect as reset: isAllowCancel becomes false and the cancel button is hidden.
         */
        fun hideCancelButton() = reset()

        fun setOkAction(action: ActionCallback) = apply {
            config = config.copy(
                actionClickConfirm = action
            )
        }

        fun setDescription(descTxt: String) = apply {
            config = config.copy(
                description = descTxt
            )
        }

        fun setImage(image: Drawable?) = apply {
            config = config.copy(
                image = image
            )
        }

        fun setTitle(TitleTxt: String) = apply {
            config = config.copy(
                title = TitleTxt
            )
        }

        fun reset() = apply {
            config = config.copy(isAllowCancel = false)
        }
    }
}
