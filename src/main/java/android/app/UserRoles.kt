package android.app

import android.util.Base64
import com.google.gson.JsonParser

/**
 * The roles in an access token (its "roles" claim), BORROWER, GUARANTOR, REPRESENTATIVE or
 * GENERAL; unknown names count as GENERAL. A missing or unreadable token has none.
 */
object UserRoles {
    fun parse(token: String?): List<RoleItem> = try {
        val payload = String(Base64.decode(token!!.split(".")[1], Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING))
        JsonParser.parseString(payload).asJsonObject.getAsJsonArray("roles").map {
            val id = it.asString.takeIf { name -> name in setOf("BORROWER", "GUARANTOR", "REPRESENTATIVE", "GENERAL") } ?: "GENERAL"
            RoleItem(id, id)
        }
    } catch (e: Exception) {
        emptyList()
    }
}
