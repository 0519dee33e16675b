/*
 * Pairs user info with a list to make a UserResource, casting the list without checking its
 * element type.
 */
package android.app

object UserListCombiner : Combiner {
	override fun combine(t1: UserInfo, t2: List<*>): UserResource {
		return UserResource(t1, t2 as List<SubjectIDNoDetail>)
	}

}
