package android.app

/** The activity's event model that the picker sheet posts a picked file to. */
typealias SharedViewModel = EventViewModel
