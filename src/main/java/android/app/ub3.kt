package android.app

/** The signer's profile read again before signing a disbursement, under the short name the status view model takes. */
typealias ub3 = UpdateUseCase
