package android.app

import com.valdenia.dsl.core.extension.showCommonBottomSheet
import com.valdenia.dsl.presentation.requestpostpone.PostponeRequestFormFragment
import th.or.studentloan.app.R

class PostponeOptionsSheetAction(
        private val fragment: PostponeRequestFormFragment
) : (Int, FamilyForm) -> Unit {

    override fun invoke(indexSelector: Int, form: FamilyForm) {
        // On select, the option becomes form.day, the form is revalidated, and only
        // the row at indexSelector is redrawn.
        fragment.showCommonBottomSheet(
            R.string.please_select,
            fragment.getDayOptions(form),
            form.day ?: "",
            onSelected = { option ->
                form.day = option
                fragment.updateNextButtonState()
                fragment.additionAdapter.notifyItemChanged(indexSelector)
            }
        )
    }
}
