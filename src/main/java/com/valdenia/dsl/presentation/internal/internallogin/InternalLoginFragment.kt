/*
 * Runs the staff login form. bindViews checks every required view and attaches watchers, focus
 * listeners and a select sheet listener to the fields. It also parses an actor list from the
 * FEATURES_CONFIG entry. updateLoginButton uses product to decide which of username, password and
 * taxId must be filled. A debounced login click sends those four values to the view model's use
 * case, and results return through events observed by InternalLoginStateObserver.
 */
package com.valdenia.dsl.presentation.internal.internallogin

import android.app.CodeEntry
import android.app.FragmentInternalLoginBinding
import android.app.InternalLoginFocusListener
import android.app.InternalLoginObserver
import android.app.LoginFocusChangeListener
import android.app.LoginRequest
import android.app.InternalLoginStateObserver
import android.app.PasswordTextWatcher
import android.app.SelectSheetClickListener
import android.app.StaffBindingFragment
import android.app.TaxIdTextWatcher
import android.app.UsernameFocusChangeListener
import android.app.UsernameTextWatcher
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import com.jakewharton.rxbinding3.view.clicks
import com.valdenia.dsl.core.extension.toDisable
import com.valdenia.dsl.core.extension.toEnable
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.core.platform.widget.DslSelect
import com.valdenia.dsl.core.platform.widget.DslTextView
import com.valdenia.dsl.presentation.internal.internallogin.viewmodel.InternalLoginViewModel
import com.valdenia.dsl.presentation.login.LoginActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import th.or.studentloan.app.R

class InternalLoginFragment : StaffBindingFragment(R.layout.fragment_internal_login) {

    lateinit var binding: FragmentInternalLoginBinding

    /**
     * activityViewModels scopes the view model to the host activity, so it outlives this
     * fragment's view.
     */
    private val viewModel by activityViewModels<InternalLoginViewModel>()

    private var products: List<CodeEntry> = emptyList()
    /**
     * These start empty, so the button starts disabled; updateLoginButton reads them and the login
     * click sends them in the LoginRequest.
     */
    var username: String = ""
    var password: String = ""
    var product: String = ""
    var taxId: String = ""
    lateinit var actorConfig: JSONArray
    private var featureJson: String = ""

    override fun observeViewModel() {
        viewModel.events.observe(viewLifecycleOwner, InternalLoginStateObserver(this))
    }

    /**
     * Returns the cached view if present, otherwise looks it up under the current view and caches
     * it only when found, so a missing id is searched again next time; returns null when there is
     * no view.
     */
    override fun findCachedView(viewId: Int): View?{
        var cachedView = viewCache[viewId]
        if(cachedView == null){
            cachedView = view?.findViewById<View?>(viewId)
            if(cachedView != null){
                viewCache[viewId] = cachedView
            }
        }
        return cachedView
    }

    override fun clearFindViewByIdCache() {
        viewCache.clear()
    }

    /**
     * Clearing here keeps views from the destroyed hierarchy from being returned after the view is
     * recreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    /**
     * requireView throws if there is no view yet, so this must run after the view is created; the
     * first missing required id raises NullPointerException naming that resource.
     */
    override fun bindViews() {
        val root = requireView()
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        val btnLogin = root.findViewById<AppCompatButton>(R.id.btnLogin) ?: missingView(R.id.btnLogin)
        val edtDuty = root.findViewById<DslSelect>(R.id.edtDuty) ?: missingView(R.id.edtDuty)
        val edtInternalLoginTaxId = root.findViewById<AppCompatEditText>(R.id.edtInternalLoginTaxId)
            ?: missingView(R.id.edtInternalLoginTaxId)
        val edtInternalLoginUser = root.findViewById<AppCompatEditText>(R.id.edtInternalLoginUser)
            ?: missingView(R.id.edtInternalLoginUser)
        val edtPassword = root.findViewById<AppCompatEditText>(R.id.edtPassword) ?: missingView(R.id.edtPassword)
        val imageView = root.findViewById<ImageView>(R.id.imageView) ?: missingView(R.id.imageView)
        val layout1 = root.findViewById<ConstraintLayout>(R.id.layout1) ?: missingView(R.id.layout1)
        val layoutDuty = root.findViewById<ConstraintLayout>(R.id.layoutDuty) ?: missingView(R.id.layoutDuty)
        val tvBackDSL = root.findViewById<TextView>(R.id.tvBackDSL) ?: missingView(R.id.tvBackDSL)
        val tvCitizenIdLabel = root.findViewById<TextView>(R.id.tvCitizenIdLabel) ?: missingView(R.id.tvCitizenIdLabel)
        val tvDutyLabel = root.findViewById<DslTextView>(R.id.tvDutyLabel) ?: missingView(R.id.tvDutyLabel)
        val tvPasswordLabel = root.findViewById<TextView>(R.id.tvPasswordLabel) ?: missingView(R.id.tvPasswordLabel)
        val tvTaxIdLabel = root.findViewById<TextView>(R.id.tvTaxIdLabel) ?: missingView(R.id.tvTaxIdLabel)
        val tvTitle = root.findViewById<TextView>(R.id.tvTitle) ?: missingView(R.id.tvTitle)

        binding = FragmentInternalLoginBinding(
            root as ConstraintLayout, btnLogin, edtDuty, edtInternalLoginTaxId, edtInternalLoginUser,
            edtPassword, imageView, layout1, layoutDuty, tvBackDSL, tvCitizenIdLabel, tvDutyLabel,
            tvPasswordLabel, tvTaxIdLabel, tvTitle
        )

        binding.edtInternalLoginUser.addTextChangedListener(UsernameTextWatcher(this@InternalLoginFragment))
        binding.edtInternalLoginUser.onFocusChangeListener = UsernameFocusChangeListener(this@InternalLoginFragment, binding)

        binding.edtPassword.addTextChangedListener(PasswordTextWatcher(this@InternalLoginFragment))
        binding.edtPassword.onFocusChangeListener = LoginFocusChangeListener(this@InternalLoginFragment, binding)

        binding.edtInternalLoginTaxId.addTextChangedListener(TaxIdTextWatcher(this@InternalLoginFragment))
        binding.edtInternalLoginTaxId.onFocusChangeListener = InternalLoginFocusListener(this@InternalLoginFragment, binding)

        binding.edtDuty.setOnClickListener(SelectSheetClickListener(this@InternalLoginFragment, binding))
        // Runs once after the listeners are attached, so the button matches the empty initial
        // fields and starts disabled.
        updateLoginButton()

        // Takes the first FEATURES_CONFIG entry with code INTERNAL_APP_ACTOR and strips newlines
        // before parsing; with no such entry the [0] index throws, and text that is not a JSON
        // array makes JSONArray throw.
        featureJson = configStore().getList("FEATURES_CONFIG")
            .filter { it.code == "INTERNAL_APP_ACTOR" }[0]
            .display.replace("\n", "")

        actorConfig = JSONArray(featureJson)
        products.size.toString()
        // debounce emits only after 150 ms without another click, so rapid taps send one request;
        // it delivers on a background scheduler, hence observeOn the main thread before calling
        // the use case.
        binding.btnLogin.clicks()
            .debounce(150, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The fields are read when the click is handled, so the request carries the latest
                // values.
                viewModel.internalLoginUseCase.execute(
                    LoginRequest(
                        username,
                        password,
                        product,
                        taxId
                    ),
                    InternalLoginObserver(viewModel)
                )
            }, { it.printStackTrace() })

        binding.tvBackDSL.clicks()
            .debounce(150, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // NEW_TASK with CLEAR_TASK clears the current task before LoginActivity starts, so
                // Back cannot return to this screen.
                val intent = Intent(requireContext(), LoginActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)
                activity?.overridePendingTransition(R.anim.fadein_fast, R.anim.fadeout_fast)
                finishScreen()
            }, { it.printStackTrace() })
    }

    // ----------------------- Business Logic Validation -----------------------
    fun updateLoginButton() {
        // For example, "SLF" with username and password set and a 12-character taxId disables the
        // button, while 13 characters enable it. "DMS" and "LCS" ignore taxId, an empty product
        // always disables, and any other code enables regardless of the fields.
        val isEnabled = when (product) {
            "" -> {
                false
            }

            "DMS", "LCS" -> {
                username.isNotEmpty() &&
                        password.isNotEmpty()
            }

            "SLF" -> {
                username.isNotEmpty() &&
                        password.isNotEmpty() &&
                        taxId.isNotEmpty() && taxId.length == 13
            }

            else -> {
                true
            }
        }

        when (isEnabled) {
            true -> binding.btnLogin.toEnable()
            false -> binding.btnLogin.toDisable()
        }
    }

    companion object {

        /**
         * Shows or hides the tax id label and field together; binding is lateinit, so calling this
         * before bindViews throws.
         */
        @JvmStatic
        fun setTaxIdVisible(
            fragment: InternalLoginFragment,
            isVisible: Boolean
        ) = with(fragment.binding) {
            when (isVisible) {
                true -> {
                    tvTaxIdLabel.toVisible()
                    edtInternalLoginTaxId.toVisible()
                }

                else -> {
                    tvTaxIdLabel.toGone()
                    edtInternalLoginTaxId.toGone()
                }
            }
        }

        const val initialState  = 0x00000000
    }
}
