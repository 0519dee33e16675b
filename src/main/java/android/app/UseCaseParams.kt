package android.app

/** The base of a use case's parameter bundle, under the name CreateSuspensionRequest uses. */
typealias UseCaseParams = BaseParam
