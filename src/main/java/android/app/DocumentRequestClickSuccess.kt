package android.app

import com.valdenia.dsl.presentation.requestsuspension.SuspensionDetailFragment
import io.reactivex.functions.Consumer

/**
 * The suspension detail's "report the personal status" button: loads the user's profile, whose
 * result (UserInfoResultObserver) goes on to the request form.
 */
class DocumentRequestClickSuccess(private val fragment: SuspensionDetailFragment) : Consumer<Unit> {
    override fun accept(t: Unit) {
        fragment.editUserInfoViewModel.fetchUserInfo("ALL")
    }
}
