/*
 * Pairs a district's code and display text with its subdistricts, and finds a subdistrict by exact
 * code match, giving the first match or null.
 */
package android.app

class DistrictInfo(
    val code: String,
    val display: String,
    val subdistricts: List<RegionItem>
) : DisplayNameProvider {
    override fun displayName(): String = display

    fun findSubdistrict(code: String) =
        subdistricts.find { it.code == code }
}
