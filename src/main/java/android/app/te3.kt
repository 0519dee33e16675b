package android.app

/** The use case cancelling a suspension request (deleteSuspension) under its short name. */
typealias te3 = DeleteSuspensionUseCase
