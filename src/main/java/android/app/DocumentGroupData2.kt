package android.app

/** A required document as the upload screens read it. */
typealias DocumentGroupData2 = RequireDocument
