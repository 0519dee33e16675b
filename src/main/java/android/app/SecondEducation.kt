package android.app

/** An institute's secondary-education programmes, as the server sends them. */
typealias SecondEducation = SecondEducationResponse
