/*
 * Shows announcement entries in a RecyclerView, binding each row's title, content, time, optional
 * cover image, read badge and a detail link. appendDatas fills the shared data list, and the bind
 * and click code both read from it. Tapping a card that has a link asks the hosting announcement
 * activity to mark that entry read, updates the row when that call returns, and opens the link
 * through H5.
 */
package com.mivotec.im.ui.chat

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.mivotec.im.databinding.MessageOfficialAnnouncementItemBinding
import com.mivotec.im.util.TimeUtil
import com.belviria.common.activity.webview.H5
import com.belviria.common.extension.onClick
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.model.OfficialAnnouncementDataBean
import com.noober.background.drawable.DrawableCreator

class RecyclerAdapter(var context: Context) : RecyclerView.Adapter<RecyclerAdapter.ViewHolder>() {

    val data: ArrayList<OfficialAnnouncementDataBean> = arrayListOf()


    /**
     * The first batch fills an empty list and redraws everything. Later batches go in at the head:
     * with 10 rows and 5 new ones, the new rows take positions 0–4 and the old rows move to 5–14.
     */
    fun appendDatas(newList: List<OfficialAnnouncementDataBean>) {
        if (data.isEmpty()) {
            data.addAll(newList)
            notifyDataSetChanged()
        } else {
            //加到头部
            data.addAll(0, newList)
            notifyItemRangeInserted(0, newList.size)
        }

    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.tvMessageTitle.text = data[position].title
        holder.binding.tvMessageContent.text = data[position].content
        // created_at is multiplied by 1000 before TimeUtil.stampToDate formats it.
        holder.binding.tvMessageTime.text = TimeUtil.stampToDate((data[position].created_at) * 1000)
        data[position].cover?.let {
            ImageLoader.displayImage(context,it,holder.binding.ivMessagePicture)
        }
        // Rows are recycled, so a row without a cover has its image cleared; otherwise it would
        // keep the previous item's picture.
        if (data[position].cover == null) {
            holder.binding.ivMessagePicture.setImageDrawable(null)
        }
        // The divider, the detail row and the arrow all show or hide on the same test: a null or
        // blank link hides all three.
        holder.binding.viewLine.visibility =  if (data[position].link.isNullOrBlank()) View.GONE else View.VISIBLE
        holder.binding.LlSeeDetail.visibility =  if (data[position].link.isNullOrBlank()) View.GONE else View.VISIBLE
        holder.binding.ivMore.visibility =  if (data[position].link.isNullOrBlank()) View.GONE else View.VISIBLE
        // The click handler reads the link from the view's tag, so it always gets the value from
        // the latest bind.
        holder.binding.cardView.tag = data[position].link
        holder.binding.cardView.onClick {
            val url=it.tag as? String
            // The position is read again at click time because head insertions shift rows after
            // binding. NO_POSITION means the holder is no longer bound, so the click does nothing.
            val pos = holder.adapterPosition
            if (!url.isNullOrBlank() && pos != RecyclerView.NO_POSITION){
                val item = data[pos]
                var msgId = item.id
                if (msgId != null) {
                    // Mark the announcement as read on the server, then refresh this item
                    if (context is OfficialAnnouncementActivity) {
                        (context as OfficialAnnouncementActivity)
                            .getReaded(msgId.toInt(), { response ->
                                item.readed = 1
                                // This callback can run after more rows have been inserted, so the
                                // item is found again by identity rather than by its old index.
                                notifyItemChanged(data.indexOfFirst { d -> d === item })
                            }) { e: Throwable -> }
                    }

                    if (context is ActivityAnnouncementActivity) {
                        (context as ActivityAnnouncementActivity)
                            .getReaded(msgId.toInt(), { response ->
                                item.readed = 1
                                notifyItemChanged(data.indexOfFirst { d -> d === item })
                            }) { e: Throwable -> }
                    }

                }
                // The link opens right away and does not wait for the read request to finish.
                H5.url(url)
            }


        }
        holder.binding.tvLookInfo.text =
            TranslateResource.getStringResources("check_for_details")
        // If readed is null, the badge keeps whatever background and text an earlier bind gave it.
        data[position].readed?.let {
            if (it==0){
                val bg = DrawableCreator.Builder()
                    .setCornersRadius(ScreenUtil.dp2px(21))
                    .setSolidColor(Color.parseColor("#FF0000"))
                    .build()
                holder.binding.tvRead.background = bg
                holder.binding.tvRead.text =
                    TranslateResource.getStringResources("agent_sys_unread")

            }else{
                val bg = DrawableCreator.Builder()
                    .setCornersRadius(ScreenUtil.dp2px(21))
                    .setSolidColor(Color.parseColor("#e7e7e7"))
                    .build()
                holder.binding.tvRead.background = bg
                holder.binding.tvRead.text =
                    TranslateResource.getStringResources("agent_sys_read")

            }

        }



    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = MessageOfficialAnnouncementItemBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: MessageOfficialAnnouncementItemBinding) :
        RecyclerView.ViewHolder(binding.root)

}
