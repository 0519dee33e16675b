/*
 * Gives the process one device UUID that survives restarts. The first instance loads the UUID from
 * private shared preferences, or creates and stores a new one. Later instances reuse the static
 * value.
 */
package android.app

import android.content.Context
import java.util.UUID

class DeviceIdProvider(context: Context) {

    companion object {
        @JvmField
        var deviceId: UUID? = null
    }

    init {
        if (deviceId == null) {
            synchronized(DeviceIdProvider::class.java) {
                // The value is checked again under the class lock, so two threads constructing at
                // once can't each generate a different ID.
                if (deviceId == null) {
                    val preference = context.getSharedPreferences("${context.packageName}.device", Context.MODE_PRIVATE)
                    val id = preference.getString("device_id", null)
                    if (id != null) {
                        deviceId = UUID.fromString(id)
                    } else {
                        val uuid = UUID.randomUUID()
                        deviceId = uuid
                        preference.edit().putString("device_id", uuid.toString()).apply()
                    }
                }
            }
        }
    }

}
