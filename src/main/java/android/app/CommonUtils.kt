package android.app

/** The state-posting helpers under another name. */
typealias CommonUtils = CommonUseCase
