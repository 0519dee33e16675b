package android.app

import androidx.recyclerview.widget.DiffUtil

/** Compares master-data choices of a list: the same code is the same choice; its text and check mark are its contents. */
object MasterDataInfoDiff : DiffUtil.ItemCallback<MasterDataInfo>() {
    override fun areItemsTheSame(oldItem: MasterDataInfo, newItem: MasterDataInfo) = oldItem.code == newItem.code

    override fun areContentsTheSame(oldItem: MasterDataInfo, newItem: MasterDataInfo) = oldItem == newItem
}
