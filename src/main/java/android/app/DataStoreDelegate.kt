/*
 * Read-only property delegate on Context that builds its value once per delegate instance. It
 * builds it from the application context, the supplied migrations, the corruption handler and the
 * scope, then returns the cached instance on later reads.
 */
package android.app

import android.content.Context

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class DataStoreDelegate(
    val name: String,
    private val corruptionHandler: ya<jb>?,
    private val produceMigrations: (Context) -> List<ha<jb>>,
    private val scope: lv5,
) : ReadOnlyProperty<Context, ma<jb>> {

    private val lock = Any()

    @Volatile
    private var dataStore: ma<jb>? = null

    // The store is created once under the lock and reused afterwards
    override fun getValue(thisRef: Context, property: KProperty<*>): ma<jb> = dataStore ?: synchronized(lock) {
        // Checked again under the lock because another thread may have built the value while this
        // one waited.
        if (dataStore == null) {
            val applicationContext = thisRef.applicationContext
            val migrations = produceMigrations(applicationContext)
            val produceFile = ab(applicationContext, this)

            dataStore = hb(
                sa(
                    ib(produceFile),
                    lb,
                    listOf(ia(migrations, null)),
                    corruptionHandler ?: xa<jb>(),
                    scope
                )
            )
        }
        dataStore!!
    }
}
