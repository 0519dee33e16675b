/*
 * On each Unit event, validates every additional family row on the postpone form and sets its
 * error flags. It then appends a blank FamilyForm and refreshes the adapter and footer. The list
 * is rebuilt by map into a new mutable list, but the rows themselves are changed in place. The add
 * and next button states are refreshed even when no row is added.
 */
package android.app

import com.valdenia.dsl.core.extension.isCitizenId
import io.reactivex.functions.Consumer
import com.valdenia.dsl.presentation.requestpostpone.PostponeRequestFormFragment

/**
 * PostponeRequestFormFragment -> Consumer - validates the additional items and adds an empty one
 */
class PostponeRequestItemsConsumer<T>(
    private val fragment: PostponeRequestFormFragment
) : Consumer<Unit> {

    override fun accept(t: Unit) {
        // Rows are added only while fewer than ten exist, so the list stops at ten; at that point
        // only the button states update.
        if (fragment.additionItems.size < 10) {
            fragment.additionItems = fragment.additionItems.map {
                // Rows with no relation are skipped and keep their earlier error flags, as with a
                // blank row added by a previous event.
                if (it.relation != null) {
                    when (it.topic) {
                        null -> {
                            it.topicError = true
                        }
                        else -> {
                            it.topicError = false
                            // Code 001 needs a date of birth, codes 002 to 004 need a sub
                            // selection, and other codes clear both flags. A flag not set for a
                            // code keeps its old value; switching from 001 to 002 leaves dobError
                            // as it was.
                            when (it.topic!!.code) {
                                "001" -> {
                                    it.dobError =
                                        it.dob.isNullOrEmpty()
                                }
                                "002" -> {
                                    it.subError = (it.sub == null)
                                }
                                "003" -> {
                                    it.subError =
                                        (it.sub == null)
                                }
                                "004" -> {
                                    it.subError =
                                        (it.sub == null)
                                }
                                else -> {
                                    it.subError = false
                                    it.dobError = false
                                }
                            }
                        }
                    }
                    // A null citizen ID and one failing isCitizenId both count as an error.
                    it.citizenIdError = it.citizenId?.isCitizenId() != true
                    it.nameError = it.name.isNullOrEmpty()
                    it.lastNameError = it.lastName.isNullOrEmpty()
                }
                it
            }.toMutableList()
            // The blank row is added after validation, so it starts without any flags set here.
            fragment.additionItems.add(FamilyForm())
            fragment.additionAdapter.setItems(fragment.additionItems)
            fragment.additionAdapter.notifyDataSetChanged()
            PostponeRequestFormFragment.updateFooter(fragment)
        }
        PostponeRequestFormFragment.updateAddButtonState(fragment)
        fragment.updateNextButtonState()
    }
}
