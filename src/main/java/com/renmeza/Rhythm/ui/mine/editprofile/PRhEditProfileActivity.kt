package com.renmeza.Rhythm.ui.mine.editprofile

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import com.belviria.common.base.RootActivity
import com.belviria.common.extension.fitStatusBar
import com.belviria.common.extension.onClick
import com.belviria.common.utils.TranslateResource
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.ActivityEditProfileBinding
import com.renmeza.Rhythm.tools.myview.dragsquareimage.DraggableSquareController
import com.renmeza.Rhythm.ui.profile.PRhEditInformationIntroductionActivity
import com.renmeza.Rhythm.ui.profile.PRhEditInformationNicknameActivity
import com.renmeza.im.base.PRhBaseNewActivity
import com.renmeza.im.base.viewbinding.PRhActivityViewBindingDelegate

/**
 * 编辑资料：头像宫格(上传、替换、删除)，昵称、性别、生日、国家、城市、个人介绍。
 * 昵称和介绍在各自的编辑页修改，保存后带结果回来再刷新；生日在弹窗里选。
 */
class PRhEditProfileActivity : PRhBaseNewActivity() {

    private val binding by PRhActivityViewBindingDelegate(this, ActivityEditProfileBinding::class.java)
    private val viewModel by viewModels<PRhEditProfileViewModel>()
    private lateinit var squareController: DraggableSquareController

    override fun getLayoutView(): View = binding.root

    override fun initView() {
        setStatusBarIconAndTextStyle(RootActivity.StatusBarIconAndTextStyle.DARK)
        binding.backBtn.fitStatusBar()
        binding.title.text = TranslateResource.getStringResources("edit_profile")
        binding.tvNicknameName.text = TranslateResource.getStringResources("nickname")
        binding.tvBirthdayName.text = TranslateResource.getStringResources("birthday")
        binding.tvIntroduction.text = TranslateResource.getStringResources("introduction")
        binding.gender.text = TranslateResource.getStringResources("gender")
        binding.tvCountryTitle.text = TranslateResource.getStringResources("country")
        binding.tvCityTitle.text = TranslateResource.getStringResources("city")
        binding.tvInterestTagLabel.text = TranslateResource.getStringResources("interest_tags")
        binding.tvInterestTagNoData.text = TranslateResource.getStringResources("no_record")
        // 头像上传/删除成功后重新拉头像列表
        squareController = DraggableSquareController(this, binding.draggableSquareView, {
            viewModel.loadData()
        }, null)
    }

    override fun initListener() {
        binding.backBtn.onClick { finish() }
        binding.nickname.onClick {
            startActivityForResult(
                Intent(this, PRhEditInformationNicknameActivity::class.java)
                    .putExtra("nickname", viewModel.nickname.value ?: ""),
                REQUEST_NICKNAME
            )
        }
        binding.introduction.onClick {
            PRhEditInformationIntroductionActivity.start(this, viewModel.introduction.value, REQUEST_INTRODUCTION)
        }
        binding.birthday.onClick {
            val (birthday, birthdayType) = viewModel.birthdayPair.value ?: Pair(0, 0)
            PRhSelectBirthdayDialog(this).apply {
                setData(birthday, birthdayType)
                setSaveCallBack { day, type ->
                    viewModel.userUpdate("birthday", day, "birthday_type", type)
                }
            }.show()
        }
    }

    override fun initViewModel() {
        viewModel.avatar_list.observe(this) { squareController.fillPhotos(it) }
        viewModel.nickname.observe(this) { binding.tvNickname.text = it }
        viewModel.gender.observe(this) {
            binding.tvGender.text = TranslateResource.getStringResources(if (it == 1) "male" else "female")
        }
        viewModel.birthdayPair.observe(this) { (birthday, _) ->
            // 生日存成 yyyyMMdd
            val text = birthday.toString()
            binding.tvBirthday.text = if (text.length == 8) {
                "${text.substring(0, 4)}-${text.substring(4, 6)}-${text.substring(6, 8)}"
            } else ""
        }
        viewModel.countryName.observe(this) { binding.tvCountry.text = it }
        viewModel.cityName.observe(this) { binding.tvCity.text = it }
        viewModel.introduction.observe(this) { binding.tvSign.text = it }
        viewModel.tag_list.observe(this) { tags ->
            // 兴趣标签：有则逐个列出，没有则显示无标签提示
            binding.llInterestTagNoData.visibility = if (tags.isEmpty()) View.VISIBLE else View.GONE
            binding.flexboxUserInterestTagContent.removeAllViews()
            tags.forEach { tag ->
                val tagView = layoutInflater.inflate(R.layout.item_user_interest_tag, binding.flexboxUserInterestTagContent, false)
                tagView.findViewById<TextView>(R.id.bux).text = tag.nameTrans
                binding.flexboxUserInterestTagContent.addView(tagView)
            }
        }
        viewModel.loadData()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) return
        when (requestCode) {
            REQUEST_NICKNAME -> data?.getStringExtra("nickname")?.let { viewModel.nickname.value = it }
            REQUEST_INTRODUCTION -> data?.getStringExtra(
                PRhEditInformationIntroductionActivity.EDIT_INFORMATION_EDITOR_CONTENT
            )?.let { viewModel.introduction.value = it }
        }
    }

    companion object {
        private const val REQUEST_NICKNAME = 1001
        private const val REQUEST_INTRODUCTION = 1002
    }
}
