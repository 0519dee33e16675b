package android.app

import androidx.recyclerview.widget.DiffUtil

/** News items are the same when their ids are; their contents when all fields are. */
class FeedInfoDiffCallback : DiffUtil.ItemCallback<FeedInfo>() {
    override fun areItemsTheSame(oldItem: FeedInfo, newItem: FeedInfo): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: FeedInfo, newItem: FeedInfo): Boolean = oldItem == newItem
}
