/*
 * Holds a list of institutes together with a list of semesters.
 */
package android.app

data class Academy(val institutes: List<Institute>, val semesters: List<Semester>)
