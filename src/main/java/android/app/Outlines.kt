package android.app

/** The state-posting helpers (postLoading, postError, ...) under the name some observers call them by. */
typealias Outlines = CommonUseCase
