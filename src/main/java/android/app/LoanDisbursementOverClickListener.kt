/*
 * Click handler on loan disbursement step 1 that shows an error-styled confirmation dialog before
 * anything proceeds. Only the dialog's OK action is wired, to LoanDisbursementStep1Callback with
 * this fragment, so this handler itself runs nothing else on a click.
 */
package android.app

import android.view.View
import com.valdenia.dsl.presentation.loandisbursementover.LoanDisbursementOverStep1Fragment

class LoanDisbursementOverClickListener(private val fragment: LoanDisbursementOverStep1Fragment) : View.OnClickListener {

    override fun onClick(v: View) {
        // requireContext throws IllegalStateException when the fragment is not attached, so this
        // click must arrive while the fragment is attached.
        AlertDialogComponent.Builder(fragment.requireContext()).run {
            setTitle("\u0e22\u0e37\u0e19\u0e22\u0e31\u0e19\u0e02\u0e2d\u0e40\u0e1a\u0e34\u0e01\u0e40\u0e07\u0e34\u0e19\u0e20\u0e32\u0e04\u0e40\u0e23\u0e35\u0e22\u0e19\u0e16\u0e31\u0e14\u0e44\u0e1b")
            setDescription("\u0e04\u0e38\u0e13\u0e44\u0e21\u0e48\u0e1b\u0e23\u0e30\u0e2a\u0e07\u0e04\u0e4c\u0e40\u0e1a\u0e34\u0e01\u0e40\u0e07\u0e34\u0e19\u0e41\u0e25\u0e30\u0e15\u0e49\u0e2d\u0e07\u0e01\u0e32\u0e23\u0e40\u0e1a\u0e34\u0e01\u0e40\u0e07\u0e34\u0e19\u0e43\u0e19\u0e20\u0e32\u0e04\u0e40\u0e23\u0e35\u0e22\u0e19\u0e16\u0e31\u0e14\u0e44\u0e1b \u0e43\u0e0a\u0e48\u0e2b\u0e23\u0e37\u0e2d\u0e44\u0e21\u0e48<br><br>\u0e2b\u0e32\u0e01\u0e01\u0e14\u0e22\u0e37\u0e19\u0e22\u0e31\u0e19\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e41\u0e25\u0e49\u0e27\u0e08\u0e30\u0e44\u0e21\u0e48\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e01\u0e25\u0e31\u0e1a\u0e21\u0e32\u0e40\u0e1a\u0e34\u0e01\u0e40\u0e07\u0e34\u0e19\u0e20\u0e32\u0e04\u0e40\u0e23\u0e35\u0e22\u0e19\u0e22\u0e49\u0e2d\u0e19\u0e2b\u0e25\u0e31\u0e07\u0e44\u0e14\u0e49")
            // Replaces the default OK label before build, because the builder only takes effect at
            // build time.
            setOkButtonText("\u0e22\u0e37\u0e19\u0e22\u0e31\u0e19")
            // Called before build so the built dialog uses the error colour scheme.
            setErrorColor()
            setOkAction(LoanDisbursementStep1Callback(fragment))
            build().show()
        }
    }
}
