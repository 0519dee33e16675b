package android.app

/** A year tapped in the year picker (handed to the picker's callback, then the picker closes), under the name the picker uses. */
typealias YearItemSelectedAction = DialogItemSelectedHandler
