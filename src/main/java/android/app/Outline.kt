package android.app

/** The state-posting helpers (CommonUseCase) under the name the download callback calls them by. */
typealias Outline = CommonUseCase
