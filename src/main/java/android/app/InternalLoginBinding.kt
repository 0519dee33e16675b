package android.app

/** The staff log-in form's binding under the name the product picker takes it by. */
typealias InternalLoginBinding = FragmentInternalLoginBinding
