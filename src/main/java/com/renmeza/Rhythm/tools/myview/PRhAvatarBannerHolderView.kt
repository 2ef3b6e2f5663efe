/*
 * Builds each page of an avatar banner as a FrameLayout that stacks, in drawing order, the
 * picture, a centered play icon, a dim overlay and a centered warning label. It then fills a page
 * from an AvatarsItem. createView must run before UpdateUI, because UpdateUI dereferences the
 * icon, overlay and label with !!. UpdateUI loads the picture from filename, shows the play icon
 * for non-image types, and shows the overlay and label when isPass is false. Tapping the label
 * opens PRhEditProfileActivity.
 */
package com.renmeza.Rhythm.tools.myview

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import banner.BannerViewHolder

import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.widget.NoDoubleClickListener
import com.model.AvatarsItem
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.ui.mine.editprofile.PRhEditProfileActivity

class PRhAvatarBannerHolderView : BannerViewHolder<AvatarsItem> {

    private  var bgView: View?=null
    private  var tvChangeAvatar: TextView?=null

    /**
     * The holder keeps references only to the views of the last page it created, and UpdateUI acts
     * on those.
     */
    override fun createView(context:Context): View {
        val fl = FrameLayout(context)
        imageView = ImageView(context)
        imageView!!.adjustViewBounds = true
        // scaleType is read only here, so changing it after createView leaves an existing page as
        // it was.
        imageView!!.scaleType = scaleType
        fl.addView(imageView)
        initVideoIcon(context, fl)
        initChangeAvatarTextView(context,fl)
        return fl
    }

    private  var topIcon: ImageView? =null

    private  var imageView: ImageView? =null

    /**
     * The default FIT_XY stretches the picture to the view bounds without keeping its aspect
     * ratio.
     */
    var scaleType= ImageView.ScaleType.FIT_XY

    private fun initVideoIcon(context: Context, parent: FrameLayout) {
        topIcon = ImageView(context)
        topIcon!!.adjustViewBounds = true
        topIcon!!.scaleType = ImageView.ScaleType.CENTER_INSIDE
        topIcon!!.setImageResource(R.drawable.icon_video_play)
        parent.addView(topIcon)
        // The icon is added without explicit params and gets the FrameLayout defaults. Only its
        // gravity is changed, so it sits centered.
        val layoutParams = topIcon!!.layoutParams as FrameLayout.LayoutParams
        layoutParams.gravity = Gravity.CENTER
        topIcon!!.visibility= GONE
    }

    private fun initChangeAvatarTextView(context: Context, parent: FrameLayout) {
        bgView= View(context)
        bgView?.setBackgroundColor(context.getResources().getColor(R.color.black40))
        // With FrameLayout's default params the overlay fills the frame. It is added after the
        // picture and icon, so it dims both. Its visibility is not set here.
        parent.addView(bgView)

        tvChangeAvatar=TextView(context)
        tvChangeAvatar!!.setTextColor(Color.WHITE)
        tvChangeAvatar!!.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        tvChangeAvatar!!.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_tip_small, 0, 0, 0)
        tvChangeAvatar!!.setCompoundDrawablePadding(ScreenUtil.dp2px(4))
        tvChangeAvatar!!.setBackgroundResource(R.drawable.shape_bg_border_black_30_r100)
        val dp10=ScreenUtil.dp2px(10)
        val dp12=ScreenUtil.dp2px(12)
        tvChangeAvatar!!.setPadding(dp10,dp12,dp10,dp12)
        tvChangeAvatar!!.text="头像不合格，请及时更换头像"
        parent.addView(tvChangeAvatar)
        // The label wraps its text, so it forms a centered badge over the overlay instead of
        // filling the frame.
        val layoutParams = tvChangeAvatar!!.layoutParams as FrameLayout.LayoutParams
        layoutParams.width=WRAP_CONTENT
        layoutParams.height=WRAP_CONTENT
        layoutParams.gravity= Gravity.CENTER
        tvChangeAvatar!!.visibility= GONE
        // Uses the context given to createView to launch the edit profile screen.
        tvChangeAvatar!!.setOnClickListener(object :NoDoubleClickListener(200){
            override fun onNoDoubleClick(v: View) {
                context.startActivity(Intent(context,PRhEditProfileActivity::class.java))
            }
        })
    }

    override fun UpdateUI(context: Context, position: Int, data: AvatarsItem) {
        // The play icon is hidden when type is null, empty or "image", and shown for any other
        // type. The picture is loaded from filename in both cases.
        if (data.type.isNullOrEmpty()||data.type=="image"){
            topIcon!!.visibility=GONE
            imageView?.let { ImageLoader.displayImage(it,data.filename,it) }
        }else{
            topIcon!!.visibility=VISIBLE
            imageView?.let { ImageLoader.displayImage(it,data.filename,it) }
        }
        // isPass true hides both the overlay and the label, and false shows both.
        if (data.isPass){
            tvChangeAvatar!!.visibility=GONE
            bgView!!.visibility=GONE
        }else{
            tvChangeAvatar!!.visibility=VISIBLE
            bgView!!.visibility=VISIBLE
        }

    }

}
