package android.app

import android.content.Context

/** The upload screen's view state, kept with the screen's [context] its dialogs open in. */
class UploadViewState(val context: Context)
