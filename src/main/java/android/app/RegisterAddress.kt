package android.app

/** The house-register address the application keeps: only the postal code the borrower chose. */
data class RegisterAddress(val postcode: String)
