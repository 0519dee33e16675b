/*
 * Vocation subject field with its code, name and job curriculum list. It is displayed by its name.
 */
package android.app

data class SubjectFieldVocation(
    val subjectFieldVocationCode: String,
    val subjectFieldVocationName: String,
    val subjectJobList: List<CurriculumResponse>
) : DisplayNameProvider {

    override fun displayName(): String = subjectFieldVocationName
}
