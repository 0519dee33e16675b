/*
 * Converts a RestructureAppResponse into a RestructureApp by mapping each body entry to a
 * Restructure of its ID, number and two flags.
 */
package android.app

class HistoryListMapper(
    private val mapper: PlaceholderMarker2
) : Mapper<Any, Any> {

    override fun map(value: Any): Any {
        // Input of any other type throws ClassCastException.
        val response = value as RestructureAppResponse
        return RestructureApp(
            body = response.body.map {
                Restructure(
                    it.applicationId,
                    it.applicationNo,
                    it.autoFlag,
                    it.completeGuarantorFlag
                )
            }
        )
    }
}
