/*
 * Handles a token task result. A successful task with a non-null token is subscribed for
 * notifications through the home view model's use case and logged. Failed tasks or null results do
 * nothing.
 */
package android.app

import com.valdenia.dsl.presentation.home.HomeActivity

internal class FcmTokenCallback(
    private val activity: HomeActivity,
) : TaskListener {
    override fun onTokenResult(task: RpcTask) {
        if (!task.isSuccessful) return
        task.result?.let { token ->
            val viewModel = activity.homeViewModel
            viewModel.subscribeNotificationUseCase.execute(
                params = FetchParams(token = token),
                observer = SubscribeNotificationCallback()
            )
            Logger2.log("Instance token received")
        }
    }
}
