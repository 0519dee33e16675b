package android.app

/** The staff log-in form's binding under the name its tax-id focus listener takes it by. */
typealias InternalLoginFormBinding = FragmentInternalLoginBinding
