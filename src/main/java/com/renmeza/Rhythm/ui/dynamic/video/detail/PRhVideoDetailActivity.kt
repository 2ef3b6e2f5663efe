/*
 * Shows a single video fragment with gift animations layered over it, which play when message
 * actions arrive. initView wires the back button, hides the status bar and passes the launch
 * intent's extras to a PRhVideoFragment through a bundle. It then asks the app bridge for a
 * gift-effect view and adds it to the effect container. Each observed action whose gift has a
 * video or pag resource shows the container and plays the effect, and the callback given to
 * showGiftEffectView hides it again. onPause mutes the effect, and onDestroy cleans the repository
 * and detaches the view.
 */
package com.renmeza.Rhythm.ui.dynamic.video.detail

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.mivotec.im.repository.MessageRepository
import com.mivotec.im.vo.MessageAction
import com.belviria.CommonApp
import com.model.Dynamic
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.ActivityVideoDetailBinding
import com.renmeza.Rhythm.ui.dynamic.video.PRhVideoFragment
import com.renmeza.im.base.extension.clickEvent
import com.renmeza.im.base.viewbinding.PRhBaseViewBindingActivity

class PRhVideoDetailActivity : PRhBaseViewBindingActivity<ActivityVideoDetailBinding>() {
    companion object {
        /**
         * These live in the companion, so every instance shares them and they outlive each
         * activity.
         */
        val dynamicLiveData =  MutableLiveData<Dynamic>()
        val videoDetailLiveData =  MutableLiveData<Dynamic>()
    }

    private var giftEffectView: View? = null
    private fun setVideoFragment(){
        val videoDetailFragment = PRhVideoFragment()
        // Each extra is passed on under the same key. Missing booleans become false and a missing
        // position becomes 0, while missing strings or serializables are passed on as null.
        val isDetail = intent.getBooleanExtra("isDetail", false)
        val dynamic = intent.getStringExtra("dynamic")
        val isSpontaneousMomentsDetail =
            intent.getBooleanExtra("isSpontaneousMomentsDetail", false)
        val position = intent.getIntExtra("position", 0)
        val videoHomePageList= intent.getSerializableExtra("videoHomePageList")
        val bundle = Bundle()
        bundle.putBoolean("isDetail", isDetail)
        bundle.putBoolean("isSpontaneousMomentsDetail", isSpontaneousMomentsDetail)
        bundle.putString("dynamic", dynamic)
        bundle.putInt("position", position)
        bundle.putSerializable("videoHomePageList", videoHomePageList)

        videoDetailFragment.arguments = bundle
        // 获取 FragmentManager
        val fragmentManager = supportFragmentManager

        // 开启一个新的 Fragment 事务
        val fragmentTransaction = fragmentManager.beginTransaction()

        // 将新的 Fragment 添加到容器中
        fragmentTransaction.add(R.id.po, videoDetailFragment)

        // 提交事务
        fragmentTransaction.commitNow()
    }


    override fun initView() {
        super.initView()
        binding.ivBack.clickEvent{
            finish()
        }
        hideStatusBar()
        setVideoFragment()
        // This is null when no bridge listener is set, and then no view is added and nothing is
        // played.
        giftEffectView = (CommonApp.iBridgeListener?.getGiftEffectView(this))
        giftEffectView?.apply{
            binding.giftEffectView.addView(this)
        }

        MessageRepository.getInstance().getMessageAction().observe(
            this
        ) { messageAction: MessageAction? ->
            messageAction?.apply {
                giftItem?.apply {
                    // Any one non-empty resource is enough to trigger playback. Gifts that have
                    // none of the three are ignored.
                    if (!video_effect_540p.isNullOrEmpty() || !video_effect_1080p.isNullOrEmpty() || !pag_resource.isNullOrEmpty()) {
                        binding.giftEffectView.visibility = View.VISIBLE
                        giftEffectView?.let {
                            CommonApp.iBridgeListener?.showGiftEffectView(it, this)
                            {
                                binding.giftEffectView.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        MessageRepository.getInstance().clean()
        binding.giftEffectView.removeAllViews()
        giftEffectView = null
    }
    override fun onPause() {
        super.onPause()
        // The effect view is only muted here and stays attached until onDestroy removes it.
        giftEffectView?.apply {
            CommonApp.iBridgeListener?.muteGiftEffectView(this)
        }
    }

}
