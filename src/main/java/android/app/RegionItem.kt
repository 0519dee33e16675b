/*
 * Holds a region code, label and zip code; displayName returns the label.
 */
package android.app

class RegionItem(val code: String, val display: String, val zipCode:String): DisplayNameProvider {

    override fun displayName(): String = display
}
