package android.app

/** The state-posting helpers under the name the ATM observer calls them by. */
typealias CommonHelpers = CommonUseCase
