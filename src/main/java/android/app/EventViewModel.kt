package android.app

class EventViewModel : fh() {
    /**
     * Emits UploadFile events to observers through a SingleLiveEvent.
     */
    val events: SingleLiveEvent<UploadFile> = SingleLiveEvent()
}
