/*
 * Builds a small PK badge in code. setType removes all children and, for type 0 or 1, adds an icon
 * and a white label on a rounded translucent black background; other types hide the view. Because
 * each call starts with removeAllViews, repeated calls never stack children. The two badge
 * branches differ only in icon size, icon drawable and label text.
 */
package com.mivotec.chat.livewidget.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.mivotec.chat.livewidget.DrawableResources
import com.mivotec.chat.livewidget.StyleableResources
import com.belviria.common.extension.getDp

class PkViewGroup @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
  init {
    // Retrieve XML attributes
    attrs?.let {
      val a = context.obtainStyledAttributes(it, StyleableResources.PkViewGroup)
      a.getInteger(StyleableResources.PkViewGroup_pk_type, 0)
      a.recycle()
    }
  }

  /**
   * Type 0 gives a 1V1 badge, type 1 gives a team PK badge, and any other value hides the view.
   * Each call makes the view visible first, so a later call with 0 or 1 shows it again.
   */
  fun setType(@PKType type: Int) {
    // 清除之前添加的子视图
    removeAllViews()
    visibility = View.VISIBLE
    when (type) {
      0 -> {
        orientation = HORIZONTAL
        gravity = android.view.Gravity.CENTER_VERTICAL
        // Padding, orientation and gravity are set on every call, so the badge's look does not
        // depend on what an earlier type left behind.
        setPadding(6.getDp(), 3.getDp(), 6.getDp(), 3.getDp())
        // Icon ImageView
        val imageView = ImageView(context).apply {
          // Square 12 by 12 icon for the 1V1 badge; the team icon below is 20 wide.
          layoutParams = LayoutParams(12.getDp(), 12.getDp())
          setImageDrawable(context.resources.getDrawable(DrawableResources.ic_zhibo_pk))
        }

        val textView = TextView(context).apply {
          layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
          ).apply {
            marginStart = 2.getDp()
          }
          setTextColor(Color.WHITE)
          // SP units make the label follow the user's font scale, unlike the icon sizes.
          setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
          text = "1V1"
        }

        background = GradientDrawable().apply {
          // cornerRadius is in raw pixels and is not passed through getDp, so the rounding does
          // not scale with screen density.
          cornerRadius = 24f
          setColor(Color.parseColor("#4D000000"))
        }

        addView(imageView)
        addView(textView)
      }


      1 -> {
        orientation = HORIZONTAL
        gravity = android.view.Gravity.CENTER_VERTICAL
        setPadding(6.getDp(), 3.getDp(), 6.getDp(), 3.getDp())
        // Icon ImageView
        val imageView = ImageView(context).apply {
          layoutParams = LayoutParams(20.getDp(), 12.getDp())
          setImageDrawable(context.resources.getDrawable(DrawableResources.ic_team_pk))
        }

        val textView = TextView(context).apply {
          layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
          ).apply {
            marginStart = 2.getDp()
          }
          setTextColor(Color.WHITE)
          setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
          text = "PK"
        }

        background = GradientDrawable().apply {
          cornerRadius = 24f
          setColor(Color.parseColor("#4D000000"))
        }

        addView(imageView)
        addView(textView)
      }

      else -> {
        // The children were already removed above, so the hidden view holds nothing; padding and
        // background from an earlier call stay but are not drawn.
        visibility = View.GONE
      }
    }
  }
}
