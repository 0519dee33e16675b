/*
 * Builds a four-page swipeable tutorial, each page holding an image resource, a title and a detail
 * text, and shows it in a ViewPager. m1 binds the views found in the root from z0, refills the
 * shared pages list, and gives the lazily created adapter one uf5 per page in the same order. The
 * pager's page listener and the indicator both depend on that order. A separate id-to-view cache
 * serves M0 and is emptied in b0 and L0.
 */
package com.valdenia.dsl.presentation.tutorial

import android.app.et1
import android.app.nn2
import android.app.of5
import android.app.qf5
import android.app.sf5
import android.app.uf5
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.valdenia.dsl.core.extension.toVisibleOrGone
import me.relex.circleindicator.CircleIndicator
import th.or.studentloan.app.R

class TutorialFragment : qf5(R.layout.fragment_tutorial) {
    lateinit var binding: nn2

    /**
     * Caches view lookups by resource id; it is emptied in b0 and L0 so that later lookups search
     * again rather than return earlier views.
     */
    var viewCache = mutableMapOf<Int, View>()

    override fun M0(viewId: Int): View? {
        return viewCache.getOrPut(viewId) {
            // The non-local return leaves M0 with null without storing anything, so an id that is
            // not found is looked up again on every call.
            H?.findViewById<View>(viewId) ?: return null
        }
    }

    override fun b0() {
        super.b0()
        viewCache.clear()
    }

    override fun m1() {
        val v: View = z0()
        // Bind the layout, failing on the first view that is missing
        val indicatorView = v.findViewById<CircleIndicator>(R.id.indicator)
            ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(R.id.indicator))
        val nextView = v.findViewById<TextView>(R.id.tvNext)
            ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(R.id.tvNext))
        val pagerView = v.findViewById<ViewPager>(R.id.viewPager)
            ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(R.id.viewPager))
        // The root must be a ConstraintLayout, or this cast throws ClassCastException.
        binding = nn2(v as ConstraintLayout, indicatorView, nextView, pagerView)

        // Cleared first so that running m1 again rebuilds four pages instead of adding four more.
        pages.clear()
        val welcomePage = sf5(R.drawable.onboarding_1)
        welcomePage.title = "ยินดีต้อนรับ"
        welcomePage.detail = (
            "เข้าสู่แอปพลิเคชัน กยศ. Connect ดูข้อมูลบัญชี ตรวจสอบเงินเข้าออก รายการครบกำหนดชำระหนี้หรือยอดค้าง และ" +
                    "แจ้งเตือนการทำรายการต่างๆ จาก กยศ."
        )
        pages.add(welcomePage)

        val debtPage = sf5(R.drawable.onboarding_2)
        debtPage.title = "ตรวจสอบยอดหนี้"
        debtPage.detail = "ตรวจสอบยอดหนี้คงเหลือ ยอดค้างชำระ หรือรายการครบกำหนดชำระได้ตลอดเวลา"
        pages.add(debtPage)

        val paymentPage = sf5(R.drawable.onboarding_3)
        paymentPage.title = "ชำระเงิน"
        paymentPage.detail = "ไม่พลาดเรื่องการชำระเงิน สามารถชำระเงินผ่านโมบายแอปพลิเคชันของทุกธนาคารได้ทุกที่ทุกเวลา ไม่ต้องไปสาขา"
        pages.add(paymentPage)

        val notificationPage = sf5(R.drawable.onboarding_4)
        notificationPage.title = "การแจ้งเตือน"
        notificationPage.detail = "รู้ทุกความเคลื่อนไหว แจ้งเตือนการชำระเงิน หรือแจ้งผลการอนุมัติการทำรายการต่างๆ กับ กยศ."
        // Only the last page sets isFinish.
        notificationPage.isFinish = true
        pages.add(notificationPage)

        val adapter = pagerAdapter
        // The adapter is created once per fragment, so its lists are replaced here to match the
        // rebuilt pages.
        adapter.fragments = ArrayList()
        adapter.titles = ArrayList()
        // One fragment per page; finishing the tutorial leads to login
        for (page in pages) {
            val fragment = uf5()
            fragment.tutorial = page
            fragment.onNext = {
                Y0().g(false)
                e1(R.id.tutorialToLogin)
            }
            // Adding in list order makes pager position i show pages[i], which onPageSelected
            // relies on.
            pagerAdapter.addFragment(fragment, page.title)
        }

        binding.d.adapter = pagerAdapter
        binding.d.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // With four pages, lastIndex is 3: positions 0 to 2 keep both views visible, and
                // position 3 hides them.
                binding.b.toVisibleOrGone(position != pages.lastIndex)
                binding.c.toVisibleOrGone(position != pages.lastIndex)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        // Attach the indicator to the pager
        val indicator = binding.b
        val viewPager = binding.d
        // The indicator shows the current page right away, without waiting for a swipe.
        indicator.setViewPager(viewPager)
        pagerAdapter.registerDataSetObserver(binding.b.dataSetObserver)
        binding.c.setOnClickListener(of5(this))
    }

    val pagerAdapter: et1 by lazy { et1(q()) }
    var pages = mutableListOf<sf5>()

    override fun L0() {
        viewCache.clear()
    }

    override fun j1() {}

    companion object {
        const val DEFAULT_PAGE = 0
    }
}
