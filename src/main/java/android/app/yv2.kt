package android.app

/** The password to verify and the objective, under the name the change-password screen builds it by. */
typealias yv2 = PasswordObjectiveRequest
