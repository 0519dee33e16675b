/*
 * A ViewModel holding one SingleLiveEvent that carries UploadFile values.
 */
package android.app

import androidx.lifecycle.ViewModel

class EventViewModel : ViewModel() {
    val events: SingleLiveEvent<UploadFile> = SingleLiveEvent()
}
