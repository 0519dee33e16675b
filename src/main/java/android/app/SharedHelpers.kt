package android.app

/** The state-posting helpers under another name some observers call them by. */
typealias SharedHelpers = CommonUseCase
