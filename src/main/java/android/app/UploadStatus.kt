package android.app

/** Where one picked file stands: not sent yet, being sent, kept by the server, or refused. */
enum class UploadStatus {
    IDLE,
    UPLOADING,
    SUCCESS,
    FAIL
}
