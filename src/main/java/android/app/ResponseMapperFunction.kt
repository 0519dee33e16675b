/*
 * Transforms a location-enable check response into a CheckLocationEnableResult built from the
 * response's result field, after checking that the mapper reference is non-null.
 */
package android.app

import java.util.Objects

class ResponseMapperFunction(val mapper: CheckLocationEnableMapper) : Transformer<CheckLocationEnableResponse, CheckLocationEnableResult> {
    override fun transform(response: CheckLocationEnableResponse): CheckLocationEnableResult {
        Objects.requireNonNull(mapper)
        // The mapper's conversion, inlined: wrap the response's result
        return CheckLocationEnableResult(response.result)
    }
}
