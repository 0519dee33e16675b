/*
 * Shows news feed items in a RecyclerView. FeedInfoDiffCallback drives list updates, and each row
 * shows the title, publish date and image. A click on a row is handled by a FeedClickListener for
 * that row's item.
 */
package android.app

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valdenia.dsl.core.extension.setTextHtml

class NewsAdapter(
    var onClick: (FeedInfo) -> Unit,
) : ListAdapter<FeedInfo, RecyclerView.ViewHolder>(FeedInfoDiffCallback()) {
    /**
     * onCreateViewHolder only ever creates NewsViewHolder, so this cast holds for every position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as NewsAdapter.NewsViewHolder).bind(getItem(position))
    }

    /**
     * The view is inflated without attaching to the parent, since RecyclerView adds it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsAdapter.NewsViewHolder
        = NewsViewHolder(
            binding = ItemInternalNewsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
        )

    class NewsViewHolder(
        val binding: ItemInternalNewsBinding
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Runs on every bind, so a recycled holder gets its text, image and click listener replaced
     * with the new item's.
     */
    private fun NewsAdapter.NewsViewHolder.bind(data: FeedInfo) = with(binding) {
        tvNews.setTextHtml(data.title)
        // Puts a fixed Thai label before the publish date.
        tvNewsPublishDate.text = "เผยแพร่เมื่อ ${data.publishDate}"
        // The image URL and ivNews go through the sg5 call chain.
        sg5.d()
            .e(data.fullImageUrl)
            .a(ivNews, null)

        itemView.setOnClickListener(FeedClickListener(this@NewsAdapter, data))
    }
}
