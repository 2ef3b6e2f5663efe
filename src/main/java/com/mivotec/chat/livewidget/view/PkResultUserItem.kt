/*
 * Builds one PK result row in code: a circular avatar on the left and, beside it, a column with a
 * single-line name on top and a score with a team-coloured coin icon below it. The views are
 * created once in init; setData fills them and can be called again to rebind the row.
 */
package com.mivotec.chat.livewidget.view

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.core.content.ContextCompat
import com.mivotec.chat.livewidget.DrawableResources
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.dp

class PkResultUserItem @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

  private val avatarImageView: ImageView
  private val infoLayout: LinearLayout
  private val usernameTextView: TextView
  private val scoreTextView: TextView

  /**
   * 36 dp converted to pixels and used for both width and height, so the fully rounded avatar
   * stays a circle.
   */
  private val avatarSize = ScreenUtil.dp2px(36) // 头像大小

  init {
    orientation = HORIZONTAL
    gravity = Gravity.CENTER_VERTICAL

    // Create avatar ImageView
    avatarImageView = ImageFilterView(context)
    (avatarImageView as ImageFilterView).setRoundPercent(1f)
    avatarImageView.layoutParams = LayoutParams(avatarSize, avatarSize)
    avatarImageView.scaleType = ImageView.ScaleType.CENTER_CROP
    (avatarImageView as ImageFilterView).setImageDrawable(
      resources.getDrawable(DrawableResources.ic_room_bottom_play_pk)
    )

    // Create info LinearLayout
    infoLayout = LinearLayout(context)
    infoLayout.orientation = VERTICAL
    // Full width in this horizontal row, so after the fixed-size avatar the column takes the
    // remaining space.
    infoLayout.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    infoLayout.setPadding(6.dp, 0, 0, 0)
    infoLayout.gravity = Gravity.BOTTOM

    // Create username TextView
    usernameTextView = TextView(context)

    // Zero height with weight 1 in the vertical column gives the name all the height not taken by
    // the 16 dp score line.
    usernameTextView.layoutParams = LayoutParams(
      LayoutParams.WRAP_CONTENT,
      0,
      1f  // 设置weight为1，占满剩余空间
    )
    usernameTextView.setSingleLine()
    usernameTextView.setTextColor(Color.parseColor("#FF333333"))
    usernameTextView.gravity = Gravity.TOP // 顶部
    usernameTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
    usernameTextView.ellipsize = TextUtils.TruncateAt.END // 超出部分用...表示

    // Create score TextView
    scoreTextView = TextView(context)
    scoreTextView
      .layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, 16.dp)
    scoreTextView
      .compoundDrawablePadding = 4.dp
    scoreTextView.gravity = Gravity.CENTER // 居中
    scoreTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
    scoreTextView.typeface = FontsUtil.dDINExpRegular
    scoreTextView.setTextColor(Color.parseColor("#FF8F8F8F"))
    scoreTextView.setSingleLine()
    scoreTextView.ellipsize = TextUtils.TruncateAt.END // 超出部分用...表示

    infoLayout.addView(usernameTextView)
    infoLayout.addView(scoreTextView)

    addView(avatarImageView)
    addView(infoLayout)
  }

  fun setData(img: String, name: String, score: String, isMyHostTeam: Boolean) {
    // The PK drawable set in init is what the avatar shows before this call.
    ImageLoader.displayImage(context, img, avatarImageView)
    usernameTextView.text = name
    scoreTextView.text = OtherUtils.format3Num(score)
    // The coin colour marks the side: blue when isMyHostTeam is true, red otherwise.
    val icon =
      ContextCompat.getDrawable(
        context,
        if (isMyHostTeam) DrawableResources.ic_pk_result_coin_blue_mini
        else DrawableResources.ic_pk_result_coin_red_mini
      )
    icon?.setBounds(0, 0, 10.dp, 10.dp)
    scoreTextView
      .setCompoundDrawablesRelativeWithIntrinsicBounds(
        icon, null, null, null
      )
  }
}
