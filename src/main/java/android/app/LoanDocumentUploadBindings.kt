package android.app

import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import th.or.studentloan.app.R

/*
 * The names the loan-document upload screen and its helpers read: a topic's id, title and
 * groups, and the views of a file's row (layout document) under the names each helper uses. The
 * row shows the file's name, or the upload's state, in tvProgress, its size in tvSize.
 */

/** The topic's id (its code, e.g. LN_BORROWER). */
val DocumentTopic.id: String get() = topicId

/** The topic's shown name. */
val DocumentTopic.title: String get() = topicName

/** The topic's document groups. */
val DocumentTopic.groups: List<DocumentGroup> get() = documentGroup

/** The topic's document groups, as the topic list's adapter reads them. */
val DocumentTopic.documents: List<DocumentGroup> get() = documentGroup

val DocumentBinding.tvDocName: TextView get() = root.findViewById(R.id.tvProgress)
val DocumentBinding.nameText: TextView get() = root.findViewById(R.id.tvProgress)
val DocumentBinding.fileName: TextView get() = root.findViewById(R.id.tvProgress)
val DocumentBinding.textFileName: TextView get() = root.findViewById(R.id.tvProgress)
val DocumentBinding.progressText: TextView get() = root.findViewById(R.id.tvProgress)
val DocumentBinding.tvFileSize: TextView get() = root.findViewById(R.id.tvSize)
val DocumentBinding.sizeText: TextView get() = root.findViewById(R.id.tvSize)
val DocumentBinding.progressBar: ProgressBar get() = root.findViewById(R.id.progressBar)

/** The consent box's tick, as the documents' confirm screen names it. */
val ConfirmBinding.ivCheckbox: ImageView get() = checkBox
