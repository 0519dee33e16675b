/*
 * Captures List<District> as a runtime type for Gson deserialisation.
 */
package android.app

import com.google.gson.reflect.TypeToken

internal class ListTypeToken : TypeToken<List<District>>()
