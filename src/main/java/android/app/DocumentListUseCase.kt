/*
 * Use case that returns the repository's group items for the given string parameter.
 */
package android.app

import javax.inject.Inject

class DocumentListUseCase @Inject constructor(
    private val repository: GroupItemRepository
) : ListUseCase<String, List<MasterDataInfo>>() {

    override fun run(params: String) = repository.getGroupItems(params)
}
