package android.app

/** One restructuring application from the server's answer, field by field. */
class RestructureAppMapper {
    fun toDomain(response: RestructureResponse) = Restructure(
        response.applicationId,
        response.applicationNo,
        response.autoFlag,
        response.completeGuarantorFlag
    )
}
