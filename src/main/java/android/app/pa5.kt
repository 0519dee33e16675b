package android.app

import androidx.appcompat.app.AlertDialog
import com.valdenia.dsl.presentation.requestpostpone.PostponeRequestFormFragment

/** A person's topic: offers the family topics; a new topic clears the sub-reason. */
class pa5(private val fragment: PostponeRequestFormFragment) : (ob5, Int) -> Unit {
    override fun invoke(row: ob5, position: Int) {
        val topics = fragment.familyTopics
        AlertDialog.Builder(fragment.requireContext())
            .setItems(topics.map { it.display }.toTypedArray()) { _, which ->
                row.b = topics[which]
                row.c = null
                fragment.additionAdapter.notifyItemChanged(position)
                fragment.updateNextButtonState()
            }
            .show()
    }
}
