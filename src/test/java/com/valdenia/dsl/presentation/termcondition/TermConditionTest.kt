package com.valdenia.dsl.presentation.termcondition

import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.valdenia.dsl.testing.AppDriver
import com.valdenia.dsl.testing.FromSettings
import com.valdenia.dsl.testing.LoginFlow
import com.valdenia.dsl.testing.StubServerRule
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import th.or.studentloan.app.R

/** The terms and conditions from the settings menu, as the stand-in holds them. */
@RunWith(AndroidJUnit4::class)
class TermConditionTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun theSettingsMenuShowsTheServersCurrentTerms() =
        FromSettings.open(R.id.layoutTermAndCondition, TermConditionActivity::class.java) { activity ->
            assertTrue(AppDriver.settle { LoginFlow.shown(activity) is TermConditionFragment })
            // The HTML of the stand-in's current revision, rendered as text.
            assertTrue(AppDriver.settle {
                activity.findViewById<TextView>(R.id.tvContent).text.toString().contains("ผู้ใช้ตกลงใช้บริการตามเงื่อนไขของกองทุน")
            })
        }
}
