package com.norravo.avchat.widget.bottomtools

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.belviria.CommonApp
import com.belviria.common.data.PreferenceManager
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.getLifecycleOwner
import com.model.VideoMask
import com.norravo.avchat.AVChatManager
import com.norravo.avchat.AVChatNewActivity
import com.norravo.avchat.R
import com.norravo.avchat.api.service.AVChatApiService
import com.norravo.avchat.databinding.FragmentDialogAvchatBottomMoreBinding
import com.norravo.avchat.widget.bottomtools.entity.AvChatBottomItem
import com.norravo.avchat.widget.bottomtools.entity.AvchatBottomBean

class AVChatBottomMoreFragment1(
    private val dismissCallBack: () -> Unit = {}
) : DialogFragment() {

    private lateinit var binding: FragmentDialogAvchatBottomMoreBinding
    private val myAdapter: AvchatBottomMoreAdapter by lazy {
        AvchatBottomMoreAdapter(R.layout.item_room_bottom_tool_head, R.layout.item_room_bottom_tool)
    }

    /**
     * Built once at construction, so the sound and mic icons show the LiveData values at that
     * moment. `== false` means a null value shows the "off" icon.
     */
    private val bottomItemList: ArrayList<AvchatBottomBean> = arrayListOf(
        AvchatBottomBean(true, TranslateResource.getStringResources("livegongju_basetool")),
        AvchatBottomBean(false, AvChatBottomItem(TranslateResource.getStringResources("news_msg"), R.drawable.ic_room_bottom_message, "message")),
        AvchatBottomBean(false, AvChatBottomItem(TranslateResource.getStringResources("vichat_reverse_camera"), R.drawable.ic_room_bottom_camera, "camera")),
        AvchatBottomBean(false, AvChatBottomItem(TranslateResource.getStringResources("dy_meiyan"), R.drawable.ic_room_bottom_beauty, "beauty")),
        AvchatBottomBean(false, AvChatBottomItem(TranslateResource.getStringResources("sound"), if (AVChatManager.avChatMuteLiveData.value == false) R.drawable.ic_room_bottom_sound_on else R.drawable.ic_room_bottom_sound_off, "sound")),
        AvchatBottomBean(false, AvChatBottomItem(TranslateResource.getStringResources("text_microphone"), if (AVChatManager.avChatMicLiveData.value == false) R.drawable.ic_microphone_on_tool else R.drawable.ic_microphone_off_tool, "mic")),
        AvchatBottomBean(false, AvChatBottomItem(TranslateResource.getStringResources("livegongju_jingxiang"), R.drawable.ic_room_bottom_mirror, "mirror"))
    )

    /**
     * Kept in a field so that onDismiss removes the same observer instance that initData
     * registered.
     */
    private val unreadNumberObserve = Observer<Boolean> { myAdapter.updateRedDot(it) }

    private fun clickHandle(view: View, item: AvChatBottomItem) {
        when (item.type) {
            "message" -> {
                clickPrivateLetter()
                dismiss()
            }
            "camera" -> {
                // Clicks within 600 ms of the previous one are dropped, so rapid taps cannot queue
                // several camera switches.
                if (!OtherUtils.isFastDoubleClick(600))
                    AVChatManager.AVChatService?.switchCamera()
            }
            "video" -> switchMask(view)

            "videoRemote" -> {//设置对方是否可见
                // Toggling uses `== false`, so null becomes false. For example, null or true
                // becomes false, and false becomes true. The icon and label are then redrawn from
                // the new value.
                AVChatManager.avChatKanTaLiveData.value = AVChatManager.avChatKanTaLiveData.value == false
                view.findViewById<ImageView>(R.id.ivItem).setImageResource(if (AVChatManager.avChatKanTaLiveData.value == true) R.drawable.ic_sp_gbdf else R.drawable.ic_sp_gbdf_off)
                view.findViewById<TextView>(R.id.tvItem).text = if (AVChatManager.avChatKanTaLiveData.value == true)TranslateResource.getStringResources("vichat_open") else TranslateResource.getStringResources("vichat_close")
            }
            "beauty" -> {
                // Beauty is ignored while magiskStateIsOpen is set, and the panel stays open.
                if (AVChatManager.magiskStateIsOpen) return
                AVChatManager.beautySettingsDialog?.show()
                dismiss()
            }
            "sound" -> {
                // Same toggle rule as above: null or true becomes false, and false becomes true.
                AVChatManager.avChatMuteLiveData.value = AVChatManager.avChatMuteLiveData.value == false
                view.findViewById<ImageView>(R.id.ivItem).setImageResource(if (AVChatManager.avChatMuteLiveData.value == false) R.drawable.ic_room_bottom_sound_on else R.drawable.ic_room_bottom_sound_off)
            }

            "mic" -> {
                AVChatManager.avChatMicLiveData.value = AVChatManager.avChatMicLiveData.value == false
                view.findViewById<ImageView>(R.id.ivItem).setImageResource(if (AVChatManager.avChatMicLiveData.value == false) R.drawable.ic_microphone_on_tool else R.drawable.ic_microphone_off_tool)
            }

            "mirror" -> AVChatManager.AVChatService?.switchMirror()
        }
    }

    private fun clickPrivateLetter() {
        // The fragment is created once and reused through AVChatManager across openings of this
        // panel.
        if (AVChatManager.privateLetterFragment == null) AVChatManager.privateLetterFragment = CommonApp.iBridgeListener?.privateLetterFragment
        (context?.let { OtherUtils.findContextTargetActivity(it) } as? AVChatNewActivity)?.let { activity ->
            activity.supportFragmentManager.beginTransaction().apply {
                // A visible private-letter fragment is hidden. Otherwise it is shown if already
                // added, or added under the "privateLetterFragment" tag. Either way the commit
                // runs immediately.
                if (AVChatManager.privateLetterFragment!!.isAdded && AVChatManager.privateLetterFragment!!.isVisible) {
                    hide(AVChatManager.privateLetterFragment!!).commitNowAllowingStateLoss()
                } else {
                    if (AVChatManager.privateLetterFragment!!.isAdded) show(AVChatManager.privateLetterFragment!!)
                    else add(
                        R.id.avChatFragmentContainer,
                        AVChatManager.privateLetterFragment!!,
                        "privateLetterFragment"
                    )
                    commitNowAllowingStateLoss()
                }
            }
        }
    }

    private fun initData() {
        (context as? AppCompatActivity)?.let {
            AVChatManager.unreadDotLiveData.observe(it, unreadNumberObserve)
        }
    }

    private fun initView() {
        // Order matters for the grid: base tools first, "video" only when the gender value is 1,
        // then "videoRemote" last.
        myAdapter.addData(bottomItemList)
        if (PreferenceManager.getInstance().getUserGender() == 1)
            myAdapter.addData(AvchatBottomBean(false, AvChatBottomItem(TranslateResource.getStringResources("video"), if (AVChatManager.localMaskViewStateShowLiveData.value == false) R.drawable.ic_room_bottom_video_on else R.drawable.ic_room_bottom_video_off, "video")))
        myAdapter.addData(AvchatBottomBean(false, AvChatBottomItem(TranslateResource.getStringResources("vichat_open"), if (AVChatManager.avChatKanTaLiveData.value == true) R.drawable.ic_sp_gbdf else R.drawable.ic_sp_gbdf_off, "videoRemote")))
        binding.recyclerView.layoutManager = GridLayoutManager(context, 4)
        binding.recyclerView.adapter = myAdapter

        myAdapter.setOnItemClickListener { _, view, position ->
            val item = myAdapter.data[position]
            // Header rows hold a String, so only AvChatBottomItem rows trigger an action.
            if (item.data is AvChatBottomItem) clickHandle(view, item.data!! as AvChatBottomItem)
        }
    }


    /**
     * Sends the requested new state: "0" when the mask is currently shown, "1" otherwise. The
     * local state and icon flip only when the response carries non-null data, so a failed or empty
     * response leaves both unchanged.
     */
    private fun switchMask(view: View) {
        //通知对方自己的遮挡开关状态切换
        RetrofitManager.getService(AVChatApiService::class.java)?.switchMask(
            if (AVChatManager.localMaskViewStateShowLiveData.value == true) "0" else "1"
        )?.let {
            RetrofitManager.performRequest(it, object : NetSubscriber<BaseResponse<VideoMask>>() {
                override fun onNextEvent(t: BaseResponse<VideoMask>) {
                    t.data?.let {
                        AVChatManager.localMaskViewStateShowLiveData.value = AVChatManager.localMaskViewStateShowLiveData.value == false
                        view.findViewById<ImageView>(R.id.ivItem).setImageResource(if (AVChatManager.localMaskViewStateShowLiveData.value == false) R.drawable.ic_room_bottom_video_on else R.drawable.ic_room_bottom_video_off)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }
            }, true, context?.getLifecycleOwner(), Lifecycle.Event.ON_DESTROY)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CommonBottomDialogStyle)
        isCancelable = true
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // initView runs before initData, so the adapter exists before red-dot updates arrive.
        binding = FragmentDialogAvchatBottomMoreBinding.inflate(LayoutInflater.from(context), container, false)
        initView()
        initData()
        return binding.root
    }

    /**
     * A fragment already under this tag is removed first, so only one panel instance is attached.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.findFragmentByTag(tag)
        if (ft != null) {
            val transaction = manager.beginTransaction()
            transaction.remove(ft)
            transaction.commitAllowingStateLoss()
        }
        // super.show throws IllegalStateException in some host states. It is caught, so the panel
        // simply does not appear.
        try {
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including the dismiss() calls made by item clicks.
        dismissCallBack()
        AVChatManager.unreadDotLiveData.removeObserver(unreadNumberObserve)
    }


    override fun onStart() {
        super.onStart()
        // Window attributes are set here because the dialog window exists by onStart. The panel is
        // pinned to the bottom at full width with wrap-content height.
        val window = dialog?.window
        dialog?.setCanceledOnTouchOutside(true)
        window?.run {
            activity?.windowManager?.run {
                val params = attributes
                params.gravity = Gravity.BOTTOM
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                attributes = params
                setWindowAnimations(R.style.CommonBottomDialogAnim)
            }
        }
    }
}
