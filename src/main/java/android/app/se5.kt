package android.app

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.findNavController
import com.valdenia.dsl.core.extension.navigateSafe
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject

/**
 * The base of the start screens (the base fragment under its short member names): m1() sets up the
 * views, j1() binds the observers, both once the view exists.
 */
@AndroidEntryPoint
abstract class se5(@LayoutRes layoutId: Int) : Fragment(layoutId) {

    /** The master data stored at start. */
    @Inject
    lateinit var groupItemRepository: GroupItemRepository

    abstract fun m1()
    abstract fun j1()

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        m1()
        j1()
    }

    override fun onDestroyView() {
        b0()
        super.onDestroyView()
    }

    /** Runs as the view is destroyed. */
    open fun b0() = L0()

    /** Forgets the views found so far. */
    open fun L0() {}

    /** The view with the given id, or null. */
    open fun M0(viewId: Int): View? = view?.findViewById(viewId)

    val H: View? get() = view

    val e0: Context? get() = activity

    fun z0(): View = requireView()

    /** The string of the given id (getString). */
    fun I(resId: Int): String = getString(resId)

    /** The activity this fragment is attached to (getActivity), or null. */
    fun o(): FragmentActivity? = activity

    fun q(): FragmentManager = childFragmentManager

    fun Y0(): LaunchPreferences = LaunchPreferences(requireContext())

    /** Whether the FEATURES_CONFIG master data turns the feature on ("Y", any case). */
    fun C1(featureCode: String): Boolean = S0(featureCode)?.uppercase(Locale.getDefault()) == "Y"

    /** The FEATURES_CONFIG master-data value of the feature, or null. */
    fun S0(featureCode: String): String? =
        groupItemRepository.getGroupItems("FEATURES_CONFIG").firstOrNull { it.code == featureCode }?.display

    fun e1(@IdRes destinationId: Int) {
        findNavController().navigateSafe(destinationId)
    }

    fun finishActivity() = P0()

    fun P0() {
        activity?.finish()
    }

    /** Opens the home screen in a new task and closes this one. */
    fun g1() {
        val intent = Intent().setClassName(requireContext(), "com.valdenia.dsl.presentation.home.HomeActivity")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        P0()
    }
}
