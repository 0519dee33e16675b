package android.app

/**
 * A single shared instance that satisfies a (String) -> Unit parameter and ignores the text.
 */
object NoOpStringFunction : (String) -> Unit {
        // No-op implementation
        override fun invoke(text: String) {
            return
        }

    }
