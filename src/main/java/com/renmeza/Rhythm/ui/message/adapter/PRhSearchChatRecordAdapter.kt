/*
 * Binds chat-record search results to rows that show a message snippet, a portrait, a name and an
 * online marker. The snippet comes from the item's serialized data.text. The keyword in it is
 * highlighted and the text is trimmed so the match stays visible. That work is posted to the text
 * view so that it runs after layout, when the view's width is known. Whether the row is a
 * one-to-one chat or a group chat depends on whether to.club_group_id is empty, and in a
 * one-to-one chat the stored user id decides which side is shown.
 */
package com.renmeza.Rhythm.ui.message.adapter

import android.graphics.Paint
import android.graphics.Rect
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.core.graphics.toColorInt
import com.belviria.common.data.PreferenceManager
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.ScreenUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.model.ReceiveData
import com.renmeza.Rhythm.R
import org.json.JSONObject
import imagerequest.ImageRequests
import com.bumptech.glide.load.resource.bitmap.CircleCrop

class PRhSearchChatRecordAdapter :
    BaseQuickAdapter<ReceiveData, BaseViewHolder>(R.layout.item_search_contacts) {
    /**
     * Must be non-null before any row whose text is non-empty is bound, because the snippet path
     * dereferences it with !!; the group-name path checks it for null first.
     */
    var keyword: String? = null

    // 处理消息拼接串
    private fun getSplicingString(jsonDataStr: String):String{
        // getJSONObject throws if the serialized item has no data object, while a missing text key
        // yields "".
        val data = JSONObject(jsonDataStr).getJSONObject("data")
        return if (data.has("text"))
            data.optString("text")
        else
            ""
    }

    override fun convert(holder: BaseViewHolder, item: ReceiveData) {
        // 设置头像
        val ivPortrait = holder.getView<ImageFilterView>(R.id.ej)
        val tvSplicing = holder.getView<TextView>(R.id.brq)
        // Posting defers this block until the view has been measured, so tvSplicing.width is a
        // real pixel width and not 0.
        tvSplicing.post {
            val splicingString = getSplicingString(JSONUtil.toJSON(item))
            if (splicingString.isNotEmpty()){
                // This paint only measures text at 12dp; the results match the screen only when
                // the TextView draws at the same size.
                val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                val fontSize = ScreenUtil.dp2px(12).toFloat()
                paint.textSize = fontSize
                val style = SpannableString(splicingString)
                // The match is found in lowercased text, but its end is taken as index +
                // keyword.length in the original string.
                val indexOfKeyword =
                    splicingString.lowercase().indexOf(keyword!!.lowercase())
                // 获取到关键词结尾为止的文本尺寸
                val splicingStringBounds = Rect()
                if (indexOfKeyword != -1){
                    val span = ForegroundColorSpan("#FF3167".toColorInt())
                    style.setSpan(
                        span,
                        indexOfKeyword,
                        indexOfKeyword + keyword!!.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    // Measures the text from the start through the end of the keyword.
                    paint.getTextBounds(
                        splicingString,
                        0,
                        indexOfKeyword + keyword!!.length,
                        splicingStringBounds
                    )
                    val splicingStringWidth = splicingStringBounds.width().toFloat()
                    // 计算平均每字宽度
                    val average = splicingStringWidth / (indexOfKeyword + keyword!!.length)
                    // If the prefix up to the keyword is wider than the view, the keyword would be
                    // cut off by end ellipsis.
                    if (splicingStringWidth > tvSplicing.width) {
                        // 计算从关键词开始到结尾的宽度
                        val keywordBounds = Rect()
                        paint.getTextBounds(
                            splicingString,
                            indexOfKeyword,
                            splicingString.length,
                            keywordBounds
                        )
                        val keywordWidth = keywordBounds.width().toFloat()
                        // Even the text from the keyword to the end does not fit, so characters
                        // are trimmed from both ends.
                        if (keywordWidth > tvSplicing.width) {
                            // 计算删减字数
                            val fullBounds = Rect()
                            paint.getTextBounds(
                                splicingString,
                                0,
                                splicingString.length,
                                fullBounds
                            )
                            val isSub = fullBounds.width()
                                .toFloat() - tvSplicing.width
                            // Worked example: full width 500px, view 300px, so the excess is 200;
                            // with average 10 this gives 200/10/2 = 10, plus 2 = 12 characters
                            // dropped from each end.
                            val numberOfSub = (isSub / average / 2).toInt() + 2
                            // Taking a subSequence of the SpannableString keeps the highlight span
                            // for the part that remains.
                            val result = style.subSequence(
                                numberOfSub,
                                splicingString.length - numberOfSub
                            )
                            val autoLineStr = "…"
                            val resultString = SpannableStringBuilder(autoLineStr)
                            resultString.append(result)
                            val suffix = "…"
                            resultString.append(suffix)
                            holder.setText(R.id.brq, resultString)
                        } else {
                            // The part from the keyword onward fits, so ellipsizing at the start
                            // keeps the keyword and the tail visible.
                            tvSplicing.setEllipsize(TextUtils.TruncateAt.START)
                            holder.setText(R.id.brq, style)
                        }
                    } else {
                        // The prefix through the keyword fits, so ellipsizing at the end keeps the
                        // keyword visible.
                        tvSplicing.setEllipsize(TextUtils.TruncateAt.END)
                        holder.setText(R.id.brq, style)
                    }
                }else{
                    // No match, so the plain text is shown without a span.
                    holder.setText(R.id.brq, splicingString)
                }
            }else{
                // Cleared explicitly because the holder may still show a previous row's text.
                holder.setText(R.id.brq, "")
            }
        }
        // from和to都不为空时设置头像与名称
        val from = item.from
        val to = item.to
        if (from != null && to != null) {
            // 如果群聊id空，代表单聊信息
            if (to.club_group_id.isNullOrEmpty()){
                // 如果uid与自己id相等，代表发送人是自己
                if (from.uid == PreferenceManager.getInstance().userId.toString()){
                    to.avatar.let {
                        // A null avatar clears the drawable so that a recycled row does not keep
                        // the previous portrait.
                        if (it != null) ImageLoader.displayImage(ivPortrait.context, it, ivPortrait)
                        else ivPortrait.setImageDrawable(null)
                    }
                    holder.setText(R.id.avq, to.nickname ?: "")
                }else{
                    from.avatar.let {
                        if (it != null) ImageLoader.displayImage(ivPortrait.context, it, ivPortrait)
                        else ivPortrait.setImageDrawable(null)
                    }
                    holder.setText(R.id.avq, from.nickname ?: "")
                }
            }else{
                // 否则代表群聊信息
                if (to.club_group_avatars != null) {
                    // The entries are replaced in place, so after this bind the item's own list
                    // holds the converted URLs.
                    val avatars = to.club_group_avatars as MutableList<String>
                    for (i in avatars.indices) {
                        avatars[i] = ImageLoader.getOSSUrl(avatars[i], 0, 0, "")
                    }
                    // All group avatars are passed in list order as varargs, with a circle crop
                    // and a border.
                    ImageRequests.with(ivPortrait.context)
                        .transform(CircleCrop())
                        .size(180)
                        .borderWidth(3) //边框宽度
                        .borderColor("#E8E8E8".toColorInt()) //边框颜色
                        .load(*avatars.toTypedArray())
                        .into(ivPortrait)
                        .listener { }
                        .start()
                }
                val clubNameText = to.club_name
                if (clubNameText != null) {
                    // With a keyword, a match in the group name is highlighted in the same way as
                    // the snippet; an empty name clears the field, and without a keyword the name
                    // is shown as is.
                    if (keyword != null){
                        if (clubNameText.length > 0){
                            val clubName = SpannableString(clubNameText)
                            val indexOfKeyword =
                                clubNameText.lowercase().indexOf(keyword!!.lowercase())
                            if (indexOfKeyword != -1)
                                clubName.setSpan(
                                    ForegroundColorSpan("#FF3167".toColorInt()),
                                    indexOfKeyword,
                                    indexOfKeyword + keyword!!.length,
                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                            holder.setText(R.id.avq, clubName)
                        }else{
                            holder.setText(R.id.avq, "")
                        }
                    }else{
                        holder.setText(R.id.avq, clubNameText)
                    }
                }
            }
        }
        // 设置在线样式
        if (item.is_online == 1)
            // The marker is visible only when is_online is exactly 1; any other value hides it.
            holder.setVisible(R.id.sd, true)
        else
            holder.setVisible(R.id.sd, false)
    }
}
