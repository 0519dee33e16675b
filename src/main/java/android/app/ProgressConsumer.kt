package android.app

import android.widget.ProgressBar
import io.reactivex.functions.Consumer

/** Shows an upload's progress (a percentage) on the file's row. */
class ProgressConsumer(private val progressBar: ProgressBar) : Consumer<Float> {
    override fun accept(percent: Float) {
        progressBar.progress = percent.toInt()
    }
}
