/*
 * Hosts the loan contract signing flow in a navigation host under a toolbar layout. If the
 * launching intent carries a "nextTo" destination, the activity stores the person and contract
 * details in the activity-scoped SignContractViewModel. It then jumps straight to that
 * destination, so fragments sharing the view model find the data already set. Back handling
 * depends on that direct-entry mode and on currentStepId.
 */
package com.valdenia.dsl.presentation.loansigncontract

import android.app.ToolbarContentActivity
import android.app.LoanSignContractNavListener
import android.app.ToolbarImageLayoutBinding
import android.app.ViewBinding
import android.os.Bundle

import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment

import com.valdenia.dsl.core.extension.navigateSafe
import com.valdenia.dsl.presentation.loansigncontract.viewmodel.SignContractViewModel

import th.or.studentloan.app.R

class LoanSignContractActivity : ToolbarContentActivity() {

    /**
     * The inflation is deferred until first access, whether that comes from getViewBinding or
     * getToolbar.
     */
    private val bindingLazy = lazy {
        ToolbarImageLayoutBinding.inflate(layoutInflater)
    }
    override fun getViewBinding(): ViewBinding = binding
    override fun getToolbar(): Toolbar = binding.toolbar
    override fun getTitleResId(): Int = R.string.loan_sign_contract
    val binding by bindingLazy
    private val signContractViewModel by viewModels<SignContractViewModel>()

    /**
     * The value -1 marks a normal start with no direct jump, and it is also the default when the
     * extra is absent.
     */
    private var nextDestination = -1
    var currentStepId = INITIAL_STEP

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        nextDestination = intent.getIntExtra("nextTo", -1)
        val host = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        // The listener is registered before navigateSafe, so it also sees the direct jump below.
        host.navController.addOnDestinationChangedListener(LoanSignContractNavListener(this))
        if (nextDestination != -1) {
            val contractId = intent.getStringExtra("contractId")
            val contractStatusCode = intent.getStringExtra("contractStatusCode")
            // When no person type is passed, "B" is used.
            val personTypeCode = intent.getStringExtra("personTypeCode") ?: "B"
            // The person info must be set before navigating, or the destination fragment would
            // read an empty view model.
            signContractViewModel.setPersonInfo(personTypeCode, contractId, contractStatusCode)
            host.navController.navigateSafe(nextDestination)
        }
    }

    companion object {
        private const val INITIAL_STEP = 0
    }

    override fun onBackPressed() {
        // On a direct entry, backing out of step 1 closes the activity instead of popping back
        // into the flow's earlier screens.
        if (nextDestination != -1 && currentStepId == R.id.loanSignContractStep1Fragment) {
            finish()
        } else {
            onBackPressedDispatcher.onBackPressed()
        }
    }
}
