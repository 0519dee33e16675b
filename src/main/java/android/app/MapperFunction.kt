/*
 * Converts a location-check response into a result carrying only its allowLocation value.
 */
package android.app

class MapperFunction(private val mapper: CheckAllowLocationMapper) :
	Mapper<CheckAllowLocationResponse, CheckAllowLocationResult> {
	override fun apply(t: CheckAllowLocationResponse): CheckAllowLocationResult {
		return CheckAllowLocationResult(t.allowLocation)
	}
}
