/*
 * A shared callback that accepts a string and ignores it.
 */
package android.app

import kotlin.Unit
import kotlin.jvm.functions.Function1

object IgnoreStringLambda4 : Function1<String, Unit> {
  override fun invoke(it: String) {
    
  }
}
