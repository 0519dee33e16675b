/*
 * Extracts a file name from a Content-Disposition header value, and wraps a Retrofit response body
 * in an observable of File built by DownloadFileOnSubscribe, which receives the response and this
 * downloader.
 */
package android.app

import android.content.Context
import okhttp3.ResponseBody
import retrofit2.Response
import java.io.File
import java.util.regex.Pattern

class DocumentDownloader(@JvmField val context: Context) {
    /**
     * Returns null for a null header or when no filename= appears. Example: attachment;
     * filename="C:\docs\a b.pdf" matches the quoted branch, which allows spaces and backslashes,
     * giving C:\docs\a b.pdf, and the path strip leaves a b.pdf.
     */
    fun parseFileName(contentDisposition: String?): String? {
        if (contentDisposition == null) {
            return null
        }
        // Semicolons are removed first, so with filename=a.pdf; the unquoted branch, which stops
        // only at quotes or whitespace, does not take the trailing semicolon into the name.
        var modifiedDisposition = contentDisposition.replace(";", "")
        try {
            var matcher = FILENAME_PATTERN.matcher(modifiedDisposition)
            if (matcher.find()) {
                var filename = matcher.group(1)
                var result = if (filename != null) {
                    // Removes everything up to the last slash or backslash, dropping any directory
                    // part.
                    Regex(".*[/\\\\]").replace(filename, "")
                } else {
                    null
                }
                if (result != null) {
                    var lastQuote = '\''
                    var index = (result.lastIndexOf(lastQuote) + 1)
                    var quoteCheck = (index > 0)
                    if (quoteCheck) {
                        var substringResult = result.substring(index)
                        return substringResult
                    }
                }
                var finalResult = result
                return finalResult
            }
        } catch (e: IllegalStateException) {
        }
        return null
    }

    fun downloadFile(response: Response<ResponseBody>): ClickObservable<File> {
        var observable = ClickObservable.create(DownloadFileOnSubscribe(response, this))
        var result = observable
        return result
    }

    companion object {
        /**
         * Group 1 is either a run of non-quote characters right after an opening quote or, with no
         * quote, a run without quotes or whitespace, so filename=a.pdf yields a.pdf.
         */
        @JvmField
        val FILENAME_PATTERN: Pattern = Pattern.compile("filename=['\"]?((?<=['\"])[^'\"]+|(?<!['\"])[^'\"\\s]+)['\"]?")
    }
}
