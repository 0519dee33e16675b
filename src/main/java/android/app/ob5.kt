package android.app

/**
 * A person of the postponement form's family section under its short name: the first commit's
 * `FamilyForm` (relation, topic, sub-reason, citizen ID, names, the birth date built from year,
 * month and day, the error flags, `dobFlag` how much of the birth date is known).
 */
typealias ob5 = FamilyForm
