package android.app

/**
 * Holds no state, so one shared instance serves every caller.
 */
object IgnoreStringAction8 : (String) -> Unit {
   override fun invoke(it: String) {
      // The value is intentionally ignored.
   }
}
