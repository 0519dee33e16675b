package android.app

/** m45 under the name the transcript list's click takes. */
typealias n45 = m45
