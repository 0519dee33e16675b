/*
 * Runnable base holding a time value and a Refreshable context, defaulting to zero and
 * TaskKind.defaultContext.
 */
package android.app

import kotlin.jvm.JvmField

abstract class TimedRunnable : Runnable {
    @JvmField
    var time = 0L
    @JvmField
    var context: Refreshable = TaskKind.defaultContext

    constructor()

    constructor(time: Long, context: Refreshable) {
        this.time = time
        this.context = context
    }
}
