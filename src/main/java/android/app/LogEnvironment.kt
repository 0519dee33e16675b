/*
 * Log environments, each reporting its fixed numeric value, 0 to 3, through getCount.
 */
package android.app

enum class LogEnvironment(val value: Int) : Countable {
    LOG_ENVIRONMENT_UNKNOWN(0),
    LOG_ENVIRONMENT_AUTOPUSH(1),
    LOG_ENVIRONMENT_STAGING(2),
    LOG_ENVIRONMENT_PROD(3);

    override fun getCount(): Int {
        return this.value
    }
}
