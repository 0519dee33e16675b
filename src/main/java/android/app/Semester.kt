/*
 * Semester entry whose displayName() returns its displayName property directly.
 */
package android.app

data class Semester(val semester: String, val displayName: String, val academicYear: String) :
    DisplayNameProvider {

    override fun displayName(): String {
        return displayName
    }
}
