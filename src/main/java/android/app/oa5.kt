package android.app

import androidx.appcompat.app.AlertDialog
import com.valdenia.dsl.presentation.requestpostpone.PostponeRequestFormFragment

/** A person's relation: offers the family relations; over-count rows are marked again. */
class oa5(private val fragment: PostponeRequestFormFragment) : (ob5, Int) -> Unit {
    override fun invoke(row: ob5, position: Int) {
        val relations = fragment.familyRelations
        AlertDialog.Builder(fragment.requireContext())
            .setItems(relations.map { it.display }.toTypedArray()) { _, which ->
                row.a = relations[which]
                PostponeRequestFormFragment.updateFamilyTopicVisibility(fragment)
                fragment.updateNextButtonState()
            }
            .show()
    }
}
