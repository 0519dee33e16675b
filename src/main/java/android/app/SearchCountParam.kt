package android.app

/** What the task counts are asked for: the role and user (headers), and the role group, user and unit counted. */
class SearchCountParam(
    val roleId: String,
    val username: String,
    val roleGroup: String,
    val userId: String,
    val countBy: String
)
