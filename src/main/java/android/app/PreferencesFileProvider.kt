/*
 * Supplies the file datastore/<name>.preferences_pb under the app's files directory, using the
 * configured data store name.
 */
package android.app

import android.content.Context

import java.io.File

class PreferencesFileProvider(private val context: Context, private val dataStoreConfig: DataStoreDelegate) : () -> File {
    override fun invoke(): File {
        return File(context.applicationContext.filesDir, "datastore/${dataStoreConfig.name}.preferences_pb")
    }
}
