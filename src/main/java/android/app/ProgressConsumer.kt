package android.app

import android.widget.ProgressBar

/** Shows an upload's progress (a percentage) on the file's row. */
class ProgressConsumer(private val progressBar: ProgressBar) : oj5<Float> {
    override fun accept(percent: Float) {
        progressBar.progress = percent.toInt()
    }
}
