/*
 * Holds one shared java.util.logging Logger registered under the name okio.Okio.
 */
package android.app

import java.util.logging.Logger

internal object OkioLogger {
  val LOGGER: Logger = Logger.getLogger("okio.Okio")
}
