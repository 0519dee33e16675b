package android.app

/** The signer's person type from the session's role (B, G or A) under its short name. */
typealias gf3 = SessionRoleUseCase
