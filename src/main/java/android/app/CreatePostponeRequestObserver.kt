package android.app

/** The postponement request's send observer (PostponeConfirmObserver2), under the name the confirm step uses. */
typealias CreatePostponeRequestObserver = PostponeConfirmObserver2
