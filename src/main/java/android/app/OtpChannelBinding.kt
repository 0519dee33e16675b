/*
 * Built through bind() from the inflated screen; root stays a plain View with no layout type
 * required.
 */
package android.app

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import th.or.studentloan.app.R

/** The views of fragment_otp_channel. */
class OtpChannelBinding(
    val root: View,
    val btnNext: AppCompatButton,
    val recyclerView: RecyclerView,
    val loading: LoadingBinding
) : mn {
    override fun a(): View = root

    companion object {
        /**
         * Unlike the bindings that throw naming the id, a missing btnNext or recyclerView here
         * fails at construction with a NullPointerException about the parameter, not the resource
         * name.
         */
        fun bind(view: View) = OtpChannelBinding(
            view,
            view.findViewById(R.id.btnNext),
            view.findViewById(R.id.recyclerView),
            LoadingBinding.bind(view.findViewById(R.id.loading))
        )
    }
}
