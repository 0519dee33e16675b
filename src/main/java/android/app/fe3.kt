package android.app

/** GetRequestStatusUseCase under its short name (the request history's use case). */
typealias fe3 = GetRequestStatusUseCase
