package com.renmeza.Rhythm.ui.mine.editprofile

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.belviria.common.base.BaseBindingActivity
import com.belviria.common.extension.onClick
import com.belviria.common.utils.TranslateResource
import com.renmeza.Rhythm.databinding.ActivityEditProfileBinding
import com.renmeza.Rhythm.ui.profile.PRhEditInformationIntroductionActivity
import com.renmeza.Rhythm.ui.profile.PRhEditInformationNicknameActivity

/**
 * 编辑资料：展示 PRhEditProfileViewModel 读到的资料，昵称和个人简介各自进入编辑页，编辑页返回成功后重新读取。
 */
class PRhEditProfileActivity : BaseBindingActivity<ActivityEditProfileBinding>() {

    companion object {
        private const val REQUEST_EDIT_NICKNAME = 0x11
        private const val REQUEST_EDIT_INTRODUCTION = 0x12
    }

    private val viewModel: PRhEditProfileViewModel by lazy {
        ViewModelProvider(this).get(PRhEditProfileViewModel::class.java)
    }

    override fun initView() {
        binding.title.text = TranslateResource.getStringResources("edit")
        binding.backBtn.onClick { finish() }
        binding.nickname.onClick {
            startActivityForResult(
                Intent(this, PRhEditInformationNicknameActivity::class.java)
                    .putExtra("nickname", viewModel.nickname.value ?: ""),
                REQUEST_EDIT_NICKNAME
            )
        }
        binding.introduction.onClick {
            PRhEditInformationIntroductionActivity.start(this, viewModel.introduction.value, REQUEST_EDIT_INTRODUCTION)
        }
        viewModel.nickname.observe(this) { binding.tvNickname.text = it }
        viewModel.introduction.observe(this) { binding.tvIntroduction.text = it }
        viewModel.sign.observe(this) { binding.tvSign.text = it }
        viewModel.countryName.observe(this) { binding.tvCountry.text = it }
        viewModel.cityName.observe(this) { binding.tvCity.text = it }
        viewModel.detail_height.observe(this) { binding.tvDetailHeight.text = it }
        viewModel.detail_weight.observe(this) { binding.tvDetailWeight.text = it }
        viewModel.detail_mate.observe(this) { binding.tvDetailMate.text = it }
        viewModel.detail_love.observe(this) { binding.tvDetailLove.text = it }
        viewModel.detail_mate_require.observe(this) { binding.tvDetailMateRequire.text = it }
    }

    override fun initData() {
        viewModel.loadData()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Either editor reports RESULT_OK only after the server accepted the change.
        if (resultCode == RESULT_OK) {
            viewModel.loadData()
            setResult(RESULT_OK)
        }
    }
}
