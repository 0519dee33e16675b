package android.app

import javax.inject.Inject

/**
 * The master-data settings of the e-mail services (for instance group EMAIL_SETTING_REDUCE_COST),
 * read from dsl.db like any master-data group.
 */
class v93 @Inject constructor(repository: GroupItemRepository) : t93(repository)
