package android.app

/** The use case reading one suspension request (getSuspendRequestV2) under its short name. */
typealias ue3 = GetSuspendRequestUseCase
