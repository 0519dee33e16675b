package android.app

/** The use case reading one postponement request (getPostponeRequestV2) under its short name. */
typealias wd3 = PostponeRequestUseCase
