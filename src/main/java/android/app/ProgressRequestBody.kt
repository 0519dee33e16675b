/*
 * Wraps another OkHttp request body, passing its type and length through unchanged, and counts
 * bytes as they are written. Each write publishes written × 100 / total to a subject that starts
 * at 0, so a subscriber gets the current percentage at once and then every update.
 */
package android.app

import io.reactivex.subjects.BehaviorSubject
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer

/**
 * A file's request body that reports how much of it was written, as a percentage, through
 * [progressObservable] (also [getProgress]).
 */
class ProgressRequestBody(private val body: RequestBody) : RequestBody() {
    private val progress = BehaviorSubject.createDefault(0f)

    /**
     * hide() hands out only the observable side, so callers cannot cast it back and push their own
     * values.
     */
    val progressObservable: ClickObservable<Float> get() = progress.hide()

    fun getProgress(): ClickObservable<Float> = progressObservable

    override fun contentType(): MediaType? = body.contentType()

    override fun contentLength(): Long = body.contentLength()

    override fun writeTo(sink: BufferedSink) {
        val total = contentLength()
        var written = 0L
        val counting = object : ForwardingSink(sink) {
            override fun write(source: Buffer, byteCount: Long) {
                super.write(source, byteCount)
                written += byteCount
                // With total 2000 and 500 bytes written so far, this emits 25f. An unknown length
                // (-1) or an empty body (0) emits nothing, so the value stays at 0.
                if (total > 0) progress.onNext(written * 100f / total)
            }
        }.buffer()
        // buffer() puts a buffered sink over the counting one, so bytes reach the counting sink
        // only when the buffer passes them on.
        body.writeTo(counting)
        // Without this flush the last buffered bytes would stay unwritten and uncounted, so
        // progress would never reach 100.
        counting.flush()
    }
}
