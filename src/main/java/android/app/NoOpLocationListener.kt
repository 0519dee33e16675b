/*
 * Default location listener that ignores every location, including null.
 */
package android.app

import android.location.Location

object NoOpLocationListener : (Location?) -> Unit {
    override fun invoke(p1: Location?) {
        /* no op */
    }
}
