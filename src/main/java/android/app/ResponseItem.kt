package android.app

import com.google.gson.JsonElement

/**
 * The answer to saveDisbursement. ResponseItemMapper reads five values from it by position; their
 * names are not known from the code, so the answer is kept as the JSON the server sent.
 */
data class ResponseItem(
    val body: JsonElement?
)
