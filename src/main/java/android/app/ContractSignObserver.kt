/*
 * Maps resource states to a BaseActivity: Loading shows progress, while both Success and Error
 * hide it and navigate to login; null and other states do nothing.
 */
package android.app

class ContractSignObserver(private val fragment: BaseActivity) :
    xg<Resource<Any>?> {
    override fun a(resource: Resource<Any>?) {
        when (resource) {
            is Resource.Loading -> {
                fragment.showProgress()
            }

            is Resource.Success -> {
                fragment.hideProgress()
                fragment.navigateToLogin()
            }

            is Resource.Error -> {
                fragment.hideProgress()
                fragment.navigateToLogin()
            }

            else -> {}
        }
    }
}
