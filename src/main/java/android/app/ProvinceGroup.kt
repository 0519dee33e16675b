/*
 * A named province with its districts. findDistrict returns the first district whose code matches,
 * or null if none does.
 */
package android.app

class ProvinceGroup(
  val code: String?,
  val display: String,
  val districts: List<DistrictInfo>
) : DisplayNameProvider {
  override fun displayName(): String = display
  fun findDistrict(code: String): DistrictInfo? = districts.firstOrNull { it.code == code }
}
