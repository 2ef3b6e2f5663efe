/*
 * Binds chat search results into rows of R.layout.item_search_contacts, showing an avatar, a name,
 * an online marker and a one-line message preview for each ReceiveData item. convert first clears
 * the recycled row. It then chooses between two layouts: a one-to-one conversation, where it shows
 * whoever is not the logged-in user, and a club group, where it shows the group name and a
 * composite avatar built from several URLs. The shared keyword field is set from outside and
 * drives case-insensitive highlighting of the shown name. The preview comes from
 * getSplicingString, which reads the item's JSON form and fills {key} placeholders from its custom
 * map.
 */
package com.renmeza.Rhythm.ui.message.adapter

import androidx.constraintlayout.utils.widget.ImageFilterView
import com.belviria.common.data.PreferenceManager
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.TranslateResource
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.model.ReceiveData
import com.renmeza.Rhythm.R
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import imagerequest.ImageRequests
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import java.util.regex.Pattern

class PRhSearchContactsAdapter : BaseQuickAdapter<ReceiveData, BaseViewHolder>(R.layout.item_search_contacts) {
    /**
     * When non-null, the first case-insensitive occurrence of this text in the displayed name is
     * colored; when null, names are shown unstyled. It is read on each bind, so a change only
     * affects rows bound afterwards.
     */
    var keyword: String? = null

    /**
     * Builds the preview text from the item's serialized JSON, which must contain a "data" object
     * or JSONObject throws JSONException. An inner "data" entry takes priority over a plain "text"
     * entry, and with neither the result is empty.
     */
    private fun getSplicingString(jsonDataStr: String): String {
        val jsonObject = JSONObject(jsonDataStr).getJSONObject("data")
        var resultText = ""

        if (jsonObject.has("data")) {
            val dataValue = jsonObject.optString("data")
            // optString turns a nested object or array back into text, so the tokener parses it
            // again; a string holding JSON is parsed the same way, and any other value yields no
            // target.
            val tokener = JSONTokener(dataValue).nextValue()

            val targetData = when (tokener) {
                is JSONObject -> tokener
                is JSONArray -> if (tokener.length() > 0) tokener.getJSONObject(0) else null
                else -> null
            }

            if (targetData != null && targetData.has("text")) {
                resultText = targetData.optString("text")
                val customObject = targetData.optJSONObject("custom")

                // A non-empty translation replaces the text, so the placeholders below are taken
                // from the translated string.
                val translatedText = TranslateResource.getStringResources(resultText)
                if (translatedText.length > 0) {
                    resultText = translatedText
                }

                // Replaces {key} placeholders with the matching entries of "custom"
                val pattern = Pattern.compile("\\{([^}]*)\\}")
                // The matcher keeps scanning the string it was created on, so reassigning
                // resultText below does not disturb the search. Example: text "{n} new" with
                // custom {"n":{"text":"3"}} becomes "3 new".
                val matcher = pattern.matcher(resultText)

                while (matcher.find()) {
                    val key = matcher.group(1)

                    // Placeholders whose key is empty or absent from custom stay in the text
                    // unchanged.
                    if (customObject != null && key != null && key.isNotEmpty() && customObject.has(key)) {
                        val customItem = customObject.getJSONObject(key)
                        var valueText = customItem.optString("text")

                        // Only trans equal to 1 sends the value through translation; a missing
                        // trans reads as 0.
                        if (customItem.optInt("trans") == 1) {
                            valueText = TranslateResource.getStringResources(valueText)
                        }

                        // replace swaps every occurrence of the same placeholder at once.
                        resultText = resultText.replace("{$key}", valueText)
                    }
                }
            }
        } else if (jsonObject.has("text")) {
            resultText = jsonObject.optString("text")
        }

        return resultText
    }

    override fun convert(holder: BaseViewHolder, item: ReceiveData) {
        val ivAvatar = holder.getView<ImageFilterView>(R.id.ej)
        // A recycled row is cleared first, so missing fields never show the previous item's values.
        ivAvatar.setImageDrawable(null)
        holder.setText(R.id.avq, "")
        holder.setVisible(R.id.sd, false)
        holder.setText(R.id.brq, "")

        val from = item.from
        val toContact = item.to

        if (from == null || toContact == null) {
            // Without both ends, the row stays in its cleared state.
            return
        }

        val clubGroupId = toContact.club_group_id
        // An empty or missing group id means a one-to-one conversation.
        if (clubGroupId.isNullOrEmpty()) {

            val currentUserId = PreferenceManager.getInstance().getUserId().toString()

            // Shows the other party: the recipient when the logged-in user sent the message,
            // otherwise the sender.
            if (from.uid == currentUserId) {
                toContact.avatar?.let {
                    ImageLoader.displayImage(ivAvatar.context, it, ivAvatar)
                }
                // A null nickname leaves the name view empty.
                toContact.nickname?.let { nickname ->
                    if (keyword != null) {
                        if (nickname.isNotEmpty()) {
                            val spannableNickname = android.text.SpannableString(nickname)
                            val lowerNickname = nickname.lowercase(java.util.Locale.ROOT)
                            val lowerKeyword = keyword!!.lowercase(java.util.Locale.ROOT)
                            // Lowercasing with Locale.ROOT makes the match case-insensitive and
                            // independent of device language, and only the first hit is colored.
                            // Example: nickname "MoonLight" with keyword "light" gives index 4 and
                            // a colored span from 4 to 9.
                            val index = lowerNickname.indexOf(lowerKeyword)
                            if (index != -1) {
                                val redColor = android.graphics.Color.parseColor("#FF3167")
                                spannableNickname.setSpan(android.text.style.ForegroundColorSpan(redColor), index, index + keyword!!.length, android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            }
                            holder.setText(R.id.avq, spannableNickname)
                        } else {
                            holder.setText(R.id.avq, "")
                        }
                    } else {
                        holder.setText(R.id.avq, nickname)
                    }
                }
            } else {
                from.avatar?.let {
                    ImageLoader.displayImage(ivAvatar.context, it, ivAvatar)
                }
                from.nickname?.let { nickname ->
                    if (keyword != null) {
                        if (nickname.isNotEmpty()) {
                            val spannableNickname = android.text.SpannableString(nickname)
                            val lowerNickname = nickname.lowercase(java.util.Locale.ROOT)
                            val lowerKeyword = keyword!!.lowercase(java.util.Locale.ROOT)
                            val index = lowerNickname.indexOf(lowerKeyword)
                            if (index != -1) {
                                val redColor = android.graphics.Color.parseColor("#FF3167")
                                spannableNickname.setSpan(android.text.style.ForegroundColorSpan(redColor), index, index + keyword!!.length, android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            }
                            holder.setText(R.id.avq, spannableNickname)
                        } else {
                            holder.setText(R.id.avq, "")
                        }
                    } else {
                        holder.setText(R.id.avq, nickname)
                    }
                }
            }

        } else {
            toContact.club_group_avatars?.let { urls ->
                // The avatar URLs are rewritten in place in the item's list
                val mutableUrls = urls as MutableList<String>
                for (i in mutableUrls.indices) {
                    mutableUrls[i] = ImageLoader.getOSSUrl(mutableUrls[i], 0, 0, "")
                }
                // All converted URLs go to one request that renders them together into the single
                // avatar view, circle-cropped at size 180 with a light border.
                ImageRequests.with(ivAvatar.context)
                        .transform(CircleCrop())
                        .size(180)
                        .borderWidth(3)
                        .borderColor(android.graphics.Color.parseColor("#E8E8E8"))
                        .load(*mutableUrls.toTypedArray())
                        .into(ivAvatar)
                        .listener {

                        }
                        .start()
            }
            // Group rows apply the same highlighting to the club name that one-to-one rows apply
            // to nicknames.
            toContact.club_name?.let { clubName ->
                if (keyword != null) {
                    if (clubName.isNotEmpty()) {
                        val spannableClubName = android.text.SpannableString(clubName)
                        val lowerClubName = clubName.lowercase(java.util.Locale.ROOT)
                        val lowerKeyword = keyword!!.lowercase(java.util.Locale.ROOT)
                        val index = lowerClubName.indexOf(lowerKeyword)
                        if (index != -1) {
                            val redColor = android.graphics.Color.parseColor("#FF3167")
                            spannableClubName.setSpan(android.text.style.ForegroundColorSpan(redColor), index, index + keyword!!.length, android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        }
                        holder.setText(R.id.avq, spannableClubName)
                    } else {
                        holder.setText(R.id.avq, "")
                    }
                } else {
                    holder.setText(R.id.avq, clubName)
                }
            }
        }
        // Only is_online equal to 1 shows the online marker.
        if(item.is_online == 1){
            holder.setVisible(R.id.sd,true)
        }else{
            holder.setVisible(R.id.sd,false)
        }
        // The whole item is serialized so getSplicingString can read its nested data fields.
        val itemStr = getSplicingString(JSONUtil.toJSON(item))
        holder.setText(R.id.brq,itemStr)
    }
}
