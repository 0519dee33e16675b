/*
 * Creates main-thread Handlers, preferring asynchronous ones, whose messages are not held back by
 * synchronization barriers. createHandler uses Handler.createAsync on API 28 and later. Before
 * that, it reaches the three-argument constructor by reflection and falls back to a plain Handler
 * if that constructor is missing. The object's init builds a HandlerContext on the main looper
 * once, on first access.
 */
package android.app

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

@Suppress("DEPRECATION")
object MainHandlerFactory {

    @Volatile
    private var choreographer: Choreographer? = null

    // Builds the main-thread dispatcher; a failure is ignored
    init {
        runCatching { HandlerContext(createHandler(Looper.getMainLooper(), true), null, false) }.getOrNull()
    }

    @JvmStatic
    fun createHandler(looper: Looper, async: Boolean): Handler {
        if (!async) return Handler(looper)
        if (Build.VERSION.SDK_INT >= 28) return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            .invoke(null, looper) as Handler
        return try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            ).newInstance(looper, null, true)
        } catch (ignored: NoSuchMethodException) {
            Handler(looper)
        }
    }
}
