package android.app

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import th.or.studentloan.app.R

/**
 * The views of fragment_pin: the hidden field the digits are typed into (pinView), the six dots
 * that show how many are in, the close or back icon, the title, description and forgot-PIN texts.
 */
class FragmentPinBinding(
    val root: View,
    val pinView: EditText,
    val layoutPin: View,
    val dots: List<ImageView>,
    val ivClose: ImageView,
    val tvTitle: TextView,
    val tvDescription: TextView,
    val tvForgotPin: TextView
) : mn {
    override fun a(): View = root

    /** The close or back icon under the name the change-PIN confirmation reads it by. */
    val imgBack: ImageView get() = ivClose

    /** Fills as many dots as digits are typed. */
    fun updatePinLength(length: Int) {
        dots.forEachIndexed { i, dot ->
            dot.setImageResource(if (i < length) R.drawable.ic_radio_active else R.drawable.ic_radio_inactive)
        }
    }

    companion object {
        fun bind(view: View) = FragmentPinBinding(
            view,
            view.findViewById(R.id.pinView),
            view.findViewById(R.id.layoutPin),
            listOf(R.id.pin1, R.id.pin2, R.id.pin3, R.id.pin4, R.id.pin5, R.id.pin6).map { view.findViewById(it) },
            view.findViewById(R.id.ivClose),
            view.findViewById(R.id.tvTitle),
            view.findViewById(R.id.tvDescription),
            view.findViewById(R.id.tvForgotPin)
        )
    }
}
