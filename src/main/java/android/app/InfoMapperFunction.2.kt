/*
 * Maps an e-learning set response to a record by copying its id, url, title and status directly.
 */
package android.app

class InfoMapperFunction(val mapper: SetELearningResponseDomainMapper) :
    Function<SetELearningResponse, ELearningSetRecord> {
    override fun apply(t: SetELearningResponse): ELearningSetRecord {
        return ELearningSetRecord(t.id, t.url, t.title, t.status)
    }
}
