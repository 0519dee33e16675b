package android.app

/** The citizen ID and e-mail sent for the e-learning log-in, under the name the screen builds them by. */
typealias v63 = SetELearningRequestParam
