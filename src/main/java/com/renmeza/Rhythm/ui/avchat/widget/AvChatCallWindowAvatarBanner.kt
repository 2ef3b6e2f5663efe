/*
 * Shows up to three avatar images and a total-count badge for a call window. setAvatarList copies
 * the list and loads the first three URLs into fixed image slots. It then shows or hides each slot
 * and its cover by list size, and shows the count only when there are more than three entries.
 */
package com.renmeza.Rhythm.ui.avchat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.belviria.common.extension.setVisible
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.ImageLoader
import com.renmeza.Rhythm.databinding.LayoutAvatarBannerBinding
import android.widget.ImageView

class AvChatCallWindowAvatarBanner(context:Context,set: AttributeSet? = null) :RelativeLayout(context,set) {
    private val binding:LayoutAvatarBannerBinding
    private var imageList = arrayListOf<String>()
    init {
        binding = LayoutAvatarBannerBinding.inflate(LayoutInflater.from(context),this)
        initView()
    }
    private fun initView(){
        binding.tvCount.typeface = FontsUtil.getDDINExpBold()
    }
    private fun setImage(imageView: ImageView,src:String){
        // Every avatar is requested at 168 by 168 pixels through ImageLoader.
        ImageLoader.displayImage(imageView.context,src,imageView,168,168)
    }
    fun setAvatarList(imageList:List<String>){
        this.imageList.clear()
        this.imageList.addAll(imageList)
        imageList.forEachIndexed { index, s ->
            when(index){
                0->{
                    setImage(binding.avatar1,imageList[index])
                }
                1->{
                    setImage(binding.avatar2,imageList[index])
                }
                2->{
                    setImage(binding.avatar3,imageList[index])
                }
            }
        }
        // avatar1 is never hidden here, so with an empty list it keeps whatever it last showed.
        // Example: five URLs fill all three slots, and the badge reads "5", which is the full
        // total and not the two left over.
        binding.avatar2.setVisible(imageList.size>1)
        binding.avatarCover2.setVisible(imageList.size>1)
        binding.avatar3.setVisible(imageList.size>2)
        binding.avatarCover3.setVisible(imageList.size>2)
        binding.tvCount.text = imageList.size.toString()
        binding.tvCount.setVisible(imageList.size>3)
        binding.cardCountCover.setVisible(imageList.size>3)
    }
}
