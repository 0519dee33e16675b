package android.app

/** The parameter of a use case, under the name some parameters extend. */
typealias UseCaseParam = BaseParam
