package android.app

object InstituteSemesterZipper : Combiner<List<Any>, List<Any>, Academy> {
    /**
     * Wraps the institute and semester lists into one Academy, in that order.
     */
    override fun combine(listInstitute: List<Any>, listSemester: List<Any>) = Academy(listInstitute, listSemester)
}
