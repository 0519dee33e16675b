package android.app

import androidx.appcompat.app.AlertDialog
import com.valdenia.dsl.presentation.requestpostpone.PostponeRequestFormFragment

/**
 * A person's sub-reason, from the group of the topic: 002 infection, 003 chronic disease, 004
 * disability (the groups the confirmation names them from); other topics have none.
 */
class qa5(private val fragment: PostponeRequestFormFragment) : (ob5, Int) -> Unit {
    override fun invoke(row: ob5, position: Int) {
        val group = when (row.b?.code) {
            "002" -> "REASON_INFECTION"
            "003" -> "REASON_CHRONIC_DISEASE"
            "004" -> "REASON_DISABILITY"
            else -> return
        }
        val items = fragment.X0().getMasterByGroup(group)
        AlertDialog.Builder(fragment.requireContext())
            .setItems(items.map { it.display }.toTypedArray()) { _, which ->
                row.c = items[which]
                fragment.additionAdapter.notifyItemChanged(position)
                fragment.updateNextButtonState()
            }
            .show()
    }
}
