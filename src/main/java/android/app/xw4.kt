package android.app

import com.valdenia.dsl.presentation.manageemail.ManageEmailFragment
import io.reactivex.functions.Consumer
import th.or.studentloan.app.R

/**
 * Submit on the e-mail settings screen: asks in an alert, then saves every setting of the list as
 * Y or N (channel ANDROID) for the signed-in user; the save's states go to userInfoResult.
 */
class xw4(private val fragment: ManageEmailFragment) : Consumer<Any> {
    override fun accept(t: Any) {
        xt1.b(fragment.requireContext())
            .h(fragment.getString(R.string.manage_email_submit_dialog_title))
            .g(fragment.getString(R.string.manage_email_submit_dialog_description))
            .d(fragment.getString(R.string.delete_account_alert_dialog_btn_ok))
            .e(so3())
            .f {
                val settings = fragment.observerHelper.currentList.map { SettingsRequest(it.templateId, if (it.enabled) "Y" else "N") }
                val viewModel = fragment.viewModel
                viewModel.manageEmailUseCase(
                    mf3.Params(fragment.a1().citizenID, EmailSettingBody("ANDROID", settings)),
                    SaveCallback(viewModel.userInfoResult)
                )
            }
            .a().show()
    }

    /** Posts the save's loading, success and error to [result]. */
    private class SaveCallback(private val result: dt1<zu2<Boolean>>) : CompletableCallback() {
        override fun onStart() = result.setValue(Resource.Loading())

        override fun onComplete() = result.setValue(Resource.Success(true))

        override fun onError(e: Throwable) = result.setValue(Resource.Error(e))
    }
}
