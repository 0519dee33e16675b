package android.app

import javax.inject.Inject

/**
 * The param is passed on to the repository as the group key, and the result can be null.
 */
class DocumentListDataSource @Inject constructor(val repository: GroupItemRepository) : ListUseCase<String,List<MasterDataItem>>() {
    override fun loadData(param: String): List<MasterDataItem>? {
        return repository.getGroupItems(param)
    }

}
