package android.app

/** The loan-compromise registration use case under the confirm view model's short name. */
typealias be3 = InsertCompromiseRegisterUseCase
