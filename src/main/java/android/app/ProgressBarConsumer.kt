/*
 * Sets the upload progress bar from a Float, truncating toward zero, so 42.7 becomes 42.
 */
package android.app

import io.reactivex.functions.Consumer

class ProgressBarConsumer(
    private val binding: DocumentBinding
) : Consumer<Any> {

    override fun accept(value: Any) {
        binding.progressBar.progress = (value as Float).toInt()
    }
}
