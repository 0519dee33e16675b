package android.app

/** The over-limit confirm step's allowance section: the confirm step's ConfirmAllowanceBinding. */
typealias AllowanceBinding2 = ConfirmAllowanceBinding
