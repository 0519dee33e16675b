package android.app

/** The user's profile as the certificate step reads it: alive, terms accepted, the name kept for the next log-in. */
data class UserProfile(val info: UserInfo) {
    val isAlive: Boolean get() = info.personalStatus
    val isAcceptTnc: Boolean get() = info.acceptTermCondition

    fun toUser(): String = info.getFullName()
}
