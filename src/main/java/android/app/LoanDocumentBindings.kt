package android.app

import androidx.lifecycle.MutableLiveData
import com.valdenia.dsl.presentation.loandocument.viewmodel.LoanDocumentViewModel
import java.util.WeakHashMap

/*
 * What LoanDocumentBaseFragment reads of LoanDocumentViewModel and the view model does not hold:
 * submitEnabled, whether every topic has its files (set by refreshUploadState; the screen's Next
 * follows it). Kept a view model apiece, for as long as the view model lives.
 */

private val submitStates = WeakHashMap<LoanDocumentViewModel, MutableLiveData<Boolean>>()

val LoanDocumentViewModel.submitEnabled: MutableLiveData<Boolean>
    get() = submitStates.getOrPut(this) { MutableLiveData(false) }
