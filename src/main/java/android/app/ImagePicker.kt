package android.app

/** The picker under the name the camera button uses for its picture's file name. */
typealias ImagePicker = DocumentPicker
