/*
 * Copies the report status id, report status number and current status from an add-education
 * response into a new AddStudentEducationRequest.
 */
package android.app

class ResponseMapperAdapter(
        val mapper: EmptyPlaceholder9
) : Transformer<AddStudentEducationResponse, AddStudentEducationRequest> {
    override fun map(it: AddStudentEducationResponse): AddStudentEducationRequest =
            with(it) { AddStudentEducationRequest(reportStatusId, reportStatusNo, currentStatus) }
}
