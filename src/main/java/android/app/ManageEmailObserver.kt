/*
 * Maps an email-management call's callbacks onto the view model's result: a() posts Loading, g
 * posts the user info as Success, onError posts Error.
 */
package android.app

import com.valdenia.dsl.presentation.manageemail.viewmodel.ManageEmailViewModel

class ManageEmailObserver(
    val viewModel: ManageEmailViewModel
) : ev2<UserInfo>() {
    override fun a() {
        viewModel.manageEmailResult.value = Resource.Loading()
    }

    override fun g(data: UserInfo) {
        viewModel.manageEmailResult.value = Resource.Success(data)
    }

    override fun onError(error: Throwable) {
        viewModel.manageEmailResult.value = Resource.Error(error)
    }
}
