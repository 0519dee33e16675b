/*
 * Gson request body that sends the citizen ID under the key userId, plus an optional email.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class SetELearningRequest(
        @SerializedName("userId")
        val citizenID: String,
        @SerializedName("email")
        val email: String?)
