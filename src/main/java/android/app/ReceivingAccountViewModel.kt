package android.app

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The documents of a hand-named receiving account (a bank whose shortDesc is N). request() asks
 * the LOS which documents the contract's account step needs (the contract, its status, the step as
 * functionName and the person as personTypeCode) and posts them to accountCheckResult. The files
 * are attached and uploaded by the step's base (LoanDocumentBaseFragment), which posts to
 * checkResult whether every topic has its files: hasRequiredInfo() is what the step's Next reads.
 */
@HiltViewModel
class ReceivingAccountViewModel @Inject constructor(
    private val requiredDocuments: RequiredLoanDocumentUseCase
) : ViewModel() {
    val checkResult = MutableLiveData<Boolean>()
    val accountCheckResult = MutableLiveData<Resource<List<DocumentType>>>()

    fun request(sourceCode: String?, targetCode: String?, service: String, personType: String) {
        checkResult.value = false
        accountCheckResult.value = Resource.Loading()
        requiredDocuments.execute(
            RequireLoanDocumentParam(sourceCode ?: "", targetCode ?: "", service, personType),
            PostingObserver(accountCheckResult)
        )
    }

    fun hasRequiredInfo(): Boolean = checkResult.value == true

    override fun onCleared() {
        requiredDocuments.disposables.dispose()
    }

    private class PostingObserver<T>(private val target: MutableLiveData<Resource<T>>) : BaseObserver<T>() {
        override fun onNext(response: T) = target.postValue(Resource.Success(response))

        override fun onError(e: Throwable) = target.postValue(Resource.Error(e))
    }
}
