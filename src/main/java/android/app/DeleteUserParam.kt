/*
 * Carries an action token, which stays reassignable, and a citizen id as a BaseParam.
 */
package android.app

data class DeleteUserParam(var actionToken: String,
                           val citizenId: String) : BaseParam() {


}
