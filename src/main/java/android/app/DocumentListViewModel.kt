/*
 * View model holding one `results` field typed over document topic lists.
 */
package android.app

class DocumentListViewModel : BaseViewModel() {
    val results = wg<List<DocumentTopic>>()
}
