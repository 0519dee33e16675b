/*
 * Holds the registration screen's root, three channel cards (each paired by name with its image
 * and label) and the title texts; every view is passed in ready-made, since this class has no
 * bind() of its own.
 */
package android.app

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

/** The views of fragment_register: the three channel cards, their images and texts, the titles. */
class FragmentRegisterBinding(
    val root: ConstraintLayout,
    val btnChannelCitizenId: CardView,
    val btnChannelPaotang: CardView,
    val btnDGA: CardView,
    val imgChannelCitizenId: AppCompatImageView,
    val imgChannelPaotang: ImageView,
    val imgDGA: ImageView,
    val tvChannelCitizenId: TextView,
    val tvChannelPaotang: TextView,
    val tvDGA: TextView,
    val tvSubTitle: TextView,
    val tvTitle: TextView
) : mn {
    /**
     * Returns the ConstraintLayout root, typed as a plain View.
     */
    override fun a(): android.view.View = root
}
