/*
 * Carries a password and an objective string as a BaseParam.
 */
package android.app

class PasswordObjectiveRequest(val password: String, val objective: String) : BaseParam()
