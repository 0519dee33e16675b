/*
 * Maps a user-verification response into VerifyUser, rebuilding each channel as a VerifyChannel
 * from its type, value and description and keeping the reference id.
 */
package android.app

class ListResponseMapper(val mapper: VerifyUserMapper) : Transformer<VerifyUserResponse, VerifyUser> {

    override fun map(response: VerifyUserResponse): VerifyUser {

        return VerifyUser( verifyChannels = response.verifyChannels.map { VerifyChannel(it.type, it.value, it.description) },
                            verifyUserRefID = response.verifyUserRefID)
    }


}
