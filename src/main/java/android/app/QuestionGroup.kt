/*
 * Holds a MasterDataItem list; the other constructor parameters are not stored.
 */
package android.app

class QuestionGroup(
    group: String,
    display: String?,
    description: String?,
    version: String?,
    val data: List<MasterDataItem>
)
