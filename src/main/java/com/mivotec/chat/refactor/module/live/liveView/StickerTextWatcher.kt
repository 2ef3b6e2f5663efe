/*
 * Caps sticker text by its GB2312 byte length: after each edit that differs from the item's stored
 * word, the field is measured, and if it exceeds the item's limit, the character before the cursor
 * is removed and a toast is shown.
 */
package com.mivotec.chat.refactor.module.live.liveView

import android.text.Editable
import android.text.TextWatcher
import com.belviria.common.ToastUtils
import com.belviria.common.utils.TranslateResource
import com.model.ListItem
import java.nio.charset.Charset

class StickerTextWatcher(
    private val listItem: ListItem,
    private val liveRoomView: LiveRoomView
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        try {
            // Text equal to the stored word is never trimmed, whatever its length.
            if (!listItem.word.contentEquals(s.toString())) {

                // The length limit is measured in GB2312 bytes
                val editstr = liveRoomView.binding.stickerEditTextView.text.toString()
                // Chinese characters take two bytes here and ASCII one, so ten Chinese characters
                // already reach the default limit of 20.
                val strlen = editstr.toByteArray(Charset.forName("GB2312")).size

                liveRoomView.binding.stickerEditTextView.let {

                    // With no word_length the limit is 20 bytes; a non-numeric value throws, the
                    // catch below ends the call, and the text is left as typed.
                    val leng: Int = if (listItem.word_length.isNullOrEmpty()) {
                        20
                    } else {
                        listItem.word_length.toString().toInt()
                    }

                    if (strlen > leng) {
                        val selectionStart = it.selectionStart
                        // With the cursor at position 0 nothing is deleted and no toast is shown.
                        if (selectionStart > 0) {

                            val selectionEnd = it.selectionEnd

                            if (s != null) {
                                // Removes from one before the selection start to its end; typing
                                // one character past the limit removes just that character, and
                                // the delete runs this watcher again on the shorter text.
                                s.delete(selectionStart - 1, selectionEnd)
                            }

                            ToastUtils.showToast(
                                TranslateResource.getStringResources(
                                    "cannt_more"
                                )
                            )
                        }
                    }

                }
            }
        } catch (ex: Exception) {
        }
    }
}
