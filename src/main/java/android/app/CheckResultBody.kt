/*
 * Gson-deserialized wrapper whose equality, hash and string form all depend on checkResult.
 * Calling any of them before the field is set throws.
 */
package android.app

import com.google.gson.annotations.SerializedName

class CheckResultBody {
    @SerializedName("checkResult")
    lateinit var checkResult: CheckResultResponse
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckResultBody) return false

        if (checkResult != other.checkResult) return false

        return true
    }

    override fun hashCode(): Int {
        return checkResult.hashCode()
    }

    override fun toString(): String {
        return "Body(checkResult=$checkResult)"
    }


}
