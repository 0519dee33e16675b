/*
 * Wraps a file provider and returns the provided file only if its extension is preferences_pb.
 */
package android.app

import java.io.File

class PreferencesFileLambda(private val fileProvider: () -> File) : () -> File {
    override fun invoke(): File {
        val file = fileProvider()
        // check throws IllegalStateException otherwise; for example, settings.txt fails because
        // its extension is txt.
        check(file.extension == "preferences_pb") {
            "File extension for file: $file does not match required extension for Preferences file: preferences_pb"
        }
        return file
    }
}
