package android.app

/** The state-posting helpers under the name the certificate callback calls them by. */
typealias OutlineUtils = CommonUseCase
