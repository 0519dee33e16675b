/*
 * Mutable occupation and income codes, names and extra info, all null by default.
 */
package android.app

data class OccupationInfo(
  var occupationCode: String? = null,
  var occupationName: String? = null,
  var incomeTypeCode: String? = null,
  var incomeTypeName: String? = null,
  var additionalInfo: AdditionalInfo? = null
)
