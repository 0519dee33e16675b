package android.app

import android.content.Context
import android.os.Bundle
import android.view.Window

/**
 * A notice dialog built from its settings [b]: title, description, whether it can be cancelled,
 * and the action that OK runs after the dialog closes.
 */
class zt1(context: Context, private val config: b, theme: Int?) : Dialog(context, theme ?: 0) {

    /** What OK does. */
    interface a {
        fun a()
    }

    data class b(
        val title: String,
        val description: String,
        val isAllowCancel: Boolean,
        val action: a?
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding = AlertDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCancelable(config.isAllowCancel)
        binding.tvTitle.text = config.title
        binding.tvDescription.text = config.description
        binding.buttonCancel.visibility = if (config.isAllowCancel) android.view.View.VISIBLE else android.view.View.GONE
        binding.buttonCancel.setOnClickListener { dismiss() }
        binding.buttonOk.setOnClickListener {
            dismiss()
            config.action?.a()
        }
    }
}
