package android.app

/** A person of the postponement form's family section, as the row's pickers name it. */
typealias FamilyMember = FamilyForm
