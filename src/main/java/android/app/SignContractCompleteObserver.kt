package android.app

/**
 * The contract as step 1 reloads it; the screens read it from the view model's contractState
 * (the completion screen shows its number), so nothing more is done when it arrives.
 */
object SignContractCompleteObserver : androidx.lifecycle.Observer<Resource<ContractInfo>> {
    override fun onChanged(value: Resource<ContractInfo>) {}
}
