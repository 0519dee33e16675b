/*
 * Holds correction request details; every field, including the document list, may be null.
 */
package android.app

data class RequestCorrection(
    val requestIncompleteComment : String?,
    val reasonCorrectFlag : Boolean? ,
    val reasonCorrectRemark : String?,
    val documents: List<ItemDocumentCorrection>? )
