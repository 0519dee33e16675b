/*
 * Parcelable tutorial page that has an image, an editable title and detail, and a finished flag.
 */
package android.app

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Tutorial(
    val image: Int,
    var title: String = "",
    var detail: String = "",
    var isFinish: Boolean = false
) : Parcelable
