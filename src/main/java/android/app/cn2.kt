/*
 * Holds the settings screen's views as constructor fields and adds one-letter getters over some of
 * them. The getters keep no state of their own; each one reads the field it names on every call,
 * so it always matches that field. a() returns the ConstraintLayout root.
 */
package android.app

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.card.MaterialCardView

/**
 * The views of fragment_setting: b the account-info card, c..k the menu rows (account info,
 * change password, change PIN, contact, delete account, edit profile, log out, role, terms),
 * l the role, m the user's name, n the app version.
 */
class cn2(
    val root: ConstraintLayout,
    val cvAccountInfo: MaterialCardView,
    val cvLogout: MaterialCardView,
    val cvMenu: MaterialCardView,
    val cvMenuAbout: MaterialCardView,
    val cvProfile: MaterialCardView,
    val divider: View,
    val divider2: View,
    val divider3: View,
    val divider4: View,
    val divider5: View,
    val imgAccountInfo: ImageView,
    val imgChangePassword: ImageView,
    val imgChangePin: ImageView,
    val imgDeleteAccount: ImageView,
    val imgEditUserInfo: ImageView,
    val imgLogout: ImageView,
    val imgSelect: ImageView,
    val imgSelectMenu: ImageView,
    val imgSelectMenu2: ImageView,
    val imgSelectMenu3: ImageView,
    val imgSelectMenu4: ImageView,
    val imgSelectMenu5: ImageView,
    val imgSelectMenu6: ImageView,
    val imgSelectMenu7: ImageView,
    val layoutAccountInfo: ConstraintLayout,
    val layoutChangePassword: ConstraintLayout,
    val layoutChangePin: ConstraintLayout,
    val layoutContact: ConstraintLayout,
    val layoutDeleteAccount: ConstraintLayout,
    val layoutEditUserInfo: ConstraintLayout,
    val layoutLogout: ConstraintLayout,
    val layoutRole: ConstraintLayout,
    val layoutTermAndCondition: ConstraintLayout,
    val layoutVersion: ConstraintLayout,
    val tvMenuAccountInfo: TextView,
    val tvMenuChangePassword: TextView,
    val tvMenuChangePin: TextView,
    val tvMenuContact: TextView,
    val tvMenuDeleteAccount: TextView,
    val tvMenuEditUserInfo: TextView,
    val tvMenuLogout: TextView,
    val tvMenuTermAndCondition: TextView,
    val tvMenuVersion: TextView,
    val tvRole: TextView,
    val tvRoleLabel: TextView,
    val tvUserName: TextView,
    val tvVersionApp: TextView
) : mn {
    // b is the card around the account info, not one of the menu rows that follow.
    val b: MaterialCardView get() = cvAccountInfo
    // c to k follow the menu layouts in the order they are declared, from layoutAccountInfo to
    // layoutTermAndCondition.
    val c: ConstraintLayout get() = layoutAccountInfo
    val d: ConstraintLayout get() = layoutChangePassword
    val e: ConstraintLayout get() = layoutChangePin
    val f: ConstraintLayout get() = layoutContact
    val g: ConstraintLayout get() = layoutDeleteAccount
    val h: ConstraintLayout get() = layoutEditUserInfo
    val i: ConstraintLayout get() = layoutLogout
    val j: ConstraintLayout get() = layoutRole
    // layoutVersion comes after the last lettered row and has no short name, so the version row is
    // reached only by its full name.
    val k: ConstraintLayout get() = layoutTermAndCondition
    // l, m and n reach the value texts, not their labels: tvRoleLabel and the tvMenu titles have
    // no short name.
    val l: TextView get() = tvRole
    val m: TextView get() = tvUserName
    val n: TextView get() = tvVersionApp

    override fun a(): View = root
}
