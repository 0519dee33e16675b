package android.app

/** The suspension reasons (RepaymentTypeResolver) under the name the history and the update request use: mapToUIDisplay(code).topic is a reason's label. */
typealias SuspensionStatusMapper = RepaymentTypeResolver
