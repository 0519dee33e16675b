/*
 * Shows one news item taken from the view model shared with the activity. m1 binds the layout's
 * views by ID, registers this fragment for the activity's login menu item, and fills the views
 * from newsEvents. The item must already be set when m1 runs, because a null newsEvents makes
 * checkNotNull throw IllegalStateException.
 */
package com.valdenia.dsl.presentation.internal.internalnews

import android.app.ao2
import android.app.b
import android.app.d
import android.app.f
import android.app.i
import android.app.kx3
import android.app.m6
import android.app.sg5
import android.app.sj2
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.card.MaterialCardView
import com.valdenia.dsl.core.extension.setTextHtml
import com.valdenia.dsl.presentation.internal.internalnews.viewmodel.InternalNewsViewModel
import th.or.studentloan.app.R

class InternalNewsDetailFragment: kx3(R.layout.fragment_internal_news_detail),
    InternalNewsActivity.NewsActivityListener {

    lateinit var binding: sj2

    /**
     * The view model is looked up with the activity's store and factory, the same ones
     * InternalNewsFragment passes, so both fragments use one store.
     */
    private val viewModel: InternalNewsViewModel by m6.y(
        this,
        InternalNewsViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )

    /**
     * There is nothing to observe: the screen is filled once in m1 from the item already held by
     * the view model.
     */
    override fun j1() {}

    override fun m1() {
        val view = requireView()
        // Binds the layout's views; a missing view fails with its resource name.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val cardView = view.findViewById<MaterialCardView>(R.id.cardView2)
            ?: throw missingView(R.id.cardView2)
        val emptyView = view.findViewById<View>(R.id.empty)
            ?: throw missingView(R.id.empty)
        val emptyBinding = ao2.b(emptyView)
        val ivNews = view.findViewById<ImageView>(R.id.ivNews)
            ?: throw missingView(R.id.ivNews)
        val llContainer = view.findViewById<LinearLayout>(R.id.llContainer)
            ?: throw missingView(R.id.llContainer)
        val tvLogin = view.findViewById<TextView>(R.id.tvLogin)
            ?: throw missingView(R.id.tvLogin)
        val tvNewsDetail = view.findViewById<TextView>(R.id.tvNewsDetail)
            ?: throw missingView(R.id.tvNewsDetail)
        val tvNewsPublishDate = view.findViewById<TextView>(R.id.tvNewsPublishDate)
            ?: throw missingView(R.id.tvNewsPublishDate)
        val tvNewsTitle = view.findViewById<TextView>(R.id.tvNewsTitle)
            ?: throw missingView(R.id.tvNewsTitle)
        binding = sj2(
            view as ConstraintLayout, cardView, emptyBinding, ivNews, llContainer, tvLogin,
            tvNewsDetail, tvNewsPublishDate, tvNewsTitle
        )
        (o() as InternalNewsActivity).newsActivityListener = this

        val toolbarTitle = checkNotNull(viewModel.newsEvents).b

        binding.apply {
            val newsDetail = checkNotNull(viewModel.newsEvents)
            sg5.d().e(newsDetail.f).a(b, null)

            // The publish date field i is shown after a fixed Thai label, as plain text rather
            // than HTML.
            d.text = "เผยแพร่เมื่อ ${newsDetail.i}"
            e.setTextHtml(newsDetail.b)
            c.setTextHtml(newsDetail.d)
        }
    }

    /**
     * Called from the activity's menu handler while this fragment is the registered listener, and
     * passes the login action ID to e1.
     */
    override fun onLoginRequested() {
        e1(R.id.actionToInternalLoginActivity)
    }
}
