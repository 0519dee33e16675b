package android.app

import com.valdenia.dsl.presentation.notification.viewmodel.NotificationDetailViewModel
import java.io.File
import java.net.URLConnection

/**
 * Hands an opened link's file to the detail screen: its name, its content type (guessed from the
 * name) and the result, success or error, through downloadResult.
 */
class OpenLinkCallback(private val viewModel: NotificationDetailViewModel) : ResultObserver<File>() {
    override fun onSuccess(file: File) {
        viewModel.savedFileName = file.name
        viewModel.lastContentType = URLConnection.guessContentTypeFromName(file.name) ?: ""
        viewModel.downloadResult.value = Resource.Success(file)
    }

    override fun onError(e: Throwable) {
        viewModel.downloadResult.value = Resource.Error(e)
    }
}
