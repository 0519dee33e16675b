package android.app

/** The staff sign-in body (InternalLoginRequest: user name, password, product, tax id) under the name the sign-in call takes it by. */
typealias LoginRequest = InternalLoginRequest
