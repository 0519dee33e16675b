/*
 * Holds a disaster type, empty by default, and an optional impact.
 */
package android.app

data class DisasterInfo(
  var disasterType: String = "",
  var disasterImpact: String? = null
)
