package android.app

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import th.or.studentloan.app.R

/** A sent file's button (layout layout_upload_button): its name, progress and remove icon. */
class UploadButtonLayout(context: Context) : FrameLayout(context) {
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_upload_button, this, true)
    }
}
