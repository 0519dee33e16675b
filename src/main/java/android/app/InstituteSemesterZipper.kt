/*
 * RxJava BiFunction that packs an institute list and a semester list into one Academy.
 */
package android.app

object InstituteSemesterZipper : io.reactivex.functions.BiFunction<List<Institute>, List<Semester>, Academy> {
    override fun apply(listInstitute: List<Institute>, listSemester: List<Semester>) = Academy(listInstitute, listSemester)
}
