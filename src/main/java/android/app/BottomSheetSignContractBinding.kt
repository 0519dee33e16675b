package android.app

import android.view.View
import android.widget.ImageView
import th.or.studentloan.app.R

/** The sign-type explanation sheet (layout bottom_sheet_sign_contract): its content and close image. */
class BottomSheetSignContractBinding(val root: View, val layoutRoot: View, val imgClose: ImageView) {
    companion object {
        @JvmStatic
        fun bind(view: View) = BottomSheetSignContractBinding(view, view.findViewById(R.id.layoutRoot), view.findViewById(R.id.imgClose))
    }
}
