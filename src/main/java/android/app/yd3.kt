package android.app

/** The DGA sign-in link (DslRmsAPI.getDGA), under the disbursement channel view model's name. */
typealias yd3 = GetDgaUrlUseCase
