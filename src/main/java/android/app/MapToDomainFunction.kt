/*
 * Builds CheckWaitAndPermission from the response's nested body.result, with the result code
 * becoming the CheckResult status next to its message.
 */
package android.app

class MapToDomainFunction(
    private val mapper: EmptyPlaceholder4
) : Mapper<CheckWaitAndPermissionResponse, CheckWaitAndPermission> {

    override fun apply(response: CheckWaitAndPermissionResponse) : CheckWaitAndPermission {
        return CheckWaitAndPermission(
            result = CheckResult(
                status = response.body.result.code,
                message = response.body.result.message
            )
        )
    }
}
