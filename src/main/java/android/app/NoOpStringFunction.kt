package android.app

/**
 * A single shared instance that satisfies a (String) -> Unit parameter and ignores the text.
 * A single shared (String) -> Unit that discards its argument.
 * A single shared instance that ignores its string argument.
 */
object NoOpStringFunction : (String) -> Unit {
        // No-op implementation
        override fun invoke(text: String) {
            return
        }

    }
