package android.app

import javax.inject.Inject

/**
 * The param is passed on to the repository as the group key; its list is the result.
 */
class DocumentListDataSource @Inject constructor(val repository: GroupItemRepository) : ListUseCase<String,List<MasterDataItem>>() {
    override fun execute(param: String): List<MasterDataItem> {
        return repository.getGroupItems(param)
    }

}
