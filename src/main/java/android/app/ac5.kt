package android.app

/** The back key on the suspension's complete step closes the requests screen (the first commit's listener). */
internal typealias ac5 = SuspensionRequestKeyListener
