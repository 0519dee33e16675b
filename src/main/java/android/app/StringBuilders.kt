package android.app

/** The state-posting helpers (loading, error) under the name the document and contract observers call them by. */
typealias StringBuilders = CommonUseCase
