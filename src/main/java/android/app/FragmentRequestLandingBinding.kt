package android.app

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import th.or.studentloan.app.R

/**
 * The requests landing's views under the short names RequestLandingStateObserver2 reads: the
 * postponement card (h new request with c, o the limit warning with L, i the active request with
 * its labels s..z, p the warning with M, d its button), the suspension card (j new request with e,
 * k the active request with its labels A..J, n the warning with K, f its button), l the content,
 * m the empty state, q the loading layout.
 */
class FragmentRequestLandingBinding(
    val rootView: FrameLayout,
    val l: LinearLayout,
    val m: LinearLayout,
    val q: FrameLayout,
    val h: LinearLayout,
    val c: AppCompatButton,
    val o: LinearLayout,
    val L: TextView,
    val i: LinearLayout,
    val z: TextView,
    val y: TextView,
    val x: TextView,
    val w: TextView,
    val t: TextView,
    val s: TextView,
    val v: TextView,
    val u: TextView,
    val p: LinearLayout,
    val M: TextView,
    val d: AppCompatButton,
    val j: LinearLayout,
    val e: AppCompatButton,
    val k: LinearLayout,
    val J: TextView,
    val I: TextView,
    val H: TextView,
    val G: TextView,
    val F: TextView,
    val E: TextView,
    val D: TextView,
    val C: TextView,
    val B: TextView,
    val A: TextView,
    val n: LinearLayout,
    val K: TextView,
    val f: AppCompatButton
) : mn {
    override fun a(): View = rootView

    companion object {
        /** Binds the views of [view] by id; a missing one throws, naming its id. */
        fun bind(view: View): FragmentRequestLandingBinding {
            fun <T : View> find(id: Int): T = view.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return FragmentRequestLandingBinding(
                view as FrameLayout,
                find(R.id.layoutContent),
                find(R.id.layoutEmpty),
                find(R.id.layoutLoading),
                find(R.id.layoutPostponeNew),
                find(R.id.btnPostponeNew),
                find(R.id.layoutPostponeLimit),
                find(R.id.tvPostponeLimit),
                find(R.id.layoutPostponeActive),
                find(R.id.tvPostponeStatus),
                find(R.id.tvPostponeDateLabel),
                find(R.id.tvPostponeDate),
                find(R.id.tvPostponeReason),
                find(R.id.tvPostponeDocDueLabel),
                find(R.id.tvPostponeDocDue),
                find(R.id.tvPostponeEndLabel),
                find(R.id.tvPostponeEnd),
                find(R.id.layoutPostponeWarning),
                find(R.id.tvPostponeWarning),
                find(R.id.btnPostponeAction),
                find(R.id.layoutSuspensionNew),
                find(R.id.btnSuspensionNew),
                find(R.id.layoutSuspensionActive),
                find(R.id.tvSuspensionStatus),
                find(R.id.tvSuspensionDateLabel),
                find(R.id.tvSuspensionDate),
                find(R.id.tvSuspensionEndLabel),
                find(R.id.tvSuspensionEnd),
                find(R.id.tvSuspensionReason),
                find(R.id.tvSuspensionNoLabel),
                find(R.id.tvSuspensionNo),
                find(R.id.tvSuspensionDocDueLabel),
                find(R.id.tvSuspensionDocDue),
                find(R.id.layoutSuspensionWarning),
                find(R.id.tvSuspensionWarning),
                find(R.id.btnSuspensionAction)
            )
        }
    }
}
