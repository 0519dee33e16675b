/*
 * Gson type token that captures List<CodeEntry> for generic deserialization.
 */
package android.app

import com.google.gson.reflect.TypeToken

class LoanListTypeToken : TypeToken<List<CodeEntry>>()
