package android.app

/** The use case cancelling a postponement request (deletePostpone) under its short name. */
typealias vd3 = DeletePostponeUseCase
