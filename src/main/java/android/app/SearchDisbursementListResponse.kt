/*
 * Paged search result read from JSON by Gson, holding the item list, an empty flag and count
 * fields. The private setters let outside code read these values but not assign them. Keys missing
 * from the JSON keep the initializer defaults of null, false and 0.
 */
package android.app

import com.google.gson.annotations.SerializedName
import java.util.Objects

class SearchDisbursementListResponse {
    @SerializedName("content")
    var content: List<SearchDisbursementItemResponse>? = null
        private set

    @SerializedName("empty")
    var isEmpty = false
        private set

    @SerializedName("numberOfElements")
    var numberOfElements = 0
        private set

    @SerializedName("totalSize")
    var totalSize = 0
        private set

    @SerializedName("totalPages")
    var totalPages = 0
        private set

    override fun toString(): String {
        val sb = StringBuilder("SearchDisbursementListResponse(content=")
        sb.append(content).append(", empty=")
        sb.append(isEmpty).append(", numberOfElements=")
        sb.append(numberOfElements).append(", totalSize=")
        sb.append(totalSize).append(", totalPages=")
        sb.append(totalPages).append(')')
        return sb.toString()
    }

    /**
     * The boolean enters the hash as 1 or 0. With content null, empty true and all counts 0, the
     * running result goes 0, 1, 31, 961 and 29791.
     */
    override fun hashCode(): Int {
        var result: Int = Objects.hashCode(content)
        result = result * 31 + (if (isEmpty) 1 else 0)
        result = result * 31 + numberOfElements
        result = result * 31 + totalSize
        result = result * 31 + totalPages
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SearchDisbursementListResponse) {
            return false
        }
        if (!Objects.equals(content, other.content)) {
            return false
        }
        if (isEmpty != other.isEmpty) {
            return false
        }
        if (numberOfElements != other.numberOfElements) {
            return false
        }
        if (totalSize != other.totalSize) {
            return false
        }
        return totalPages == other.totalPages
    }
}
