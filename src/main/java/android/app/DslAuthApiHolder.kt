/*
 * Holds a DslAuthAPI supplied by injection, exposed as the public api.
 */
package android.app

import com.valdenia.dsl.data.remote.DslAuthAPI
import javax.inject.Inject

class DslAuthApiHolder @Inject constructor(val api : DslAuthAPI ) {

}
