/*
 * A Transformer that copies the status fields of a SubmitStudentEducationResponse into a
 * ReportStatusInfo2.
 */
package android.app

class ResponseMapper7(private val mapper: EmptyPlaceholder9) : Transformer {

    override fun map(t: Any): ReportStatusInfo2 {
        // Any other input type throws ClassCastException here.
        t as SubmitStudentEducationResponse

        return with(mapper) {
            ReportStatusInfo2(
                reportStatusId = t.reportStatusId,
                reportStatusNo = t.reportStatusNo,
                currentStatus = t.currentStatus,
                processDate = t.processDate,
            )
        }
    }

}
