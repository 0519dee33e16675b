/*
 * Maps a ResponseItem, received as Any, to an InfoItem by copying its first five components in
 * order.
 */
package android.app

import java.util.Objects

class ResponseItemMapper (private val mapper: InfoListMapper) : Mapper<Any, InfoItem> {
    override fun apply(input: Any): InfoItem {
        // Any other input type throws ClassCastException.
        val response = input as ResponseItem
        Objects.requireNonNull(mapper)
        return InfoItem(
            response.component1(),
            response.component2(),
            response.component3(),
            response.component4(),
            response.component5()
        )
    }
}
