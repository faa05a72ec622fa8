/*
 * Shows a screen where the user types text, picks a voice style from a four-column grid and starts
 * speech synthesis. A tap on the create button is debounced and then passes a VIP gate and an
 * empty-text check. postTextToSpeech then shows a blocking loading popup and hands the text to the
 * voice engine. lastPosition is shared state: the grid's click handler moves the selection mask
 * with it, and a successful synthesis forwards it to the next page along with the generated file's
 * path, directory and name.
 */
package com.talrevia.voice.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.dylanc.viewbinding.binding
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.talrevia.voice.R
import com.talrevia.voice.constant.VoiceConstant
import com.talrevia.voice.databinding.ActivityTextToSpeechBinding
import com.talrevia.voice.databinding.LayoutItemTextToSpeechBinding
import com.talrevia.voice.engine.VoicePackageEngine
import com.talrevia.voice.entity.VoiceChangeType
import com.talrevia.voice.lisener.TextToSpeechCallBack
import com.talrevia.voice.utils.ActivityOpenUtil
import com.talrevia.voice.utils.SharedPreferencesUtil

class TextToSpeechActivity :AppCompatActivity() {

    companion object{
        /**
         * The default argument is evaluated on each call, so without an explicit activity the
         * current top activity is used as the launching context.
         */
        fun actionStart(activity: Activity = ActivityUtils.getTopActivity()) {
            ActivityUtils.startActivity(Intent(activity,TextToSpeechActivity::class.java))
        }
    }

    /**
     * Index of the selected style in the grid's models. Starting at 0 makes the first style
     * preselected, and this index is passed on after a successful synthesis.
     */
    private var lastPosition :Int = 0

    private val mBind : ActivityTextToSpeechBinding by binding()

    /**
     * Created on first use. Back presses and outside touches cannot close it, so only the fail or
     * success callbacks dismiss it.
     */
    private val mLoadingPopupView: LoadingPopupView by lazy { XPopup.Builder(this@TextToSpeechActivity)
        .dismissOnBackPressed(false)
        .dismissOnTouchOutside(false)
        .asLoading("生成中...") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBind.apply {
            titleBar.setOnTitleBarListener(object : OnTitleBarListener{
                override fun onLeftClick(titleBar: TitleBar) {
                    finish()
                }
            })

            etInput.addTextChangedListener(object : TextWatcher{
                override fun afterTextChanged(s: Editable?) {
                    // Counts the trimmed text, so "  ab  " shows 2/50, and a null editable shows
                    // 0/50.
                    val trim = s?.toString()?.trim()
                    val count = trim?.length ?: 0
                    tvInputCount.text = String.format("%d/50",count)
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }
            })

            // Repeated taps inside the debounce window are ignored, so one press cannot start two
            // syntheses.
            ClickUtils.applyGlobalDebouncing(btnCreate) {
                if (checkVip()){
                    // Text that is only whitespace trims to empty and is rejected with a toast.
                    val text = etInput.text?.trim().toString()
                    if (text.isEmpty()){
                        ToastUtils.showLong("请输入需要生成的文本!")
                        return@applyGlobalDebouncing
                    }
                    postTextToSpeech(text)
                }
            }
        }
        initStyleAdapter()
    }

    override fun onResume() {
        // Runs on every resume and adds a top margin to the title bar so it sits below the status
        // bar.
        ImmersionBar.with(this).run {
            titleBarMarginTop(mBind.titleBar)
            init()
        }
        super.onResume()
    }

    /**
     * 检查vip
     */
    private fun checkVip():Boolean{
        // Blocks only when getIsShow returns 1 and getVipValid does not return 1. In that case the
        // VIP page opens and nothing is submitted.
        if (SharedPreferencesUtil.getInstance().getIsShow(this)==1 && SharedPreferencesUtil.getInstance().getVipValid(this)!=1){
            ActivityUtils.startActivity(Intent(this,VIPActivity::class.java))
            return false
        }
        return true
    }

    /**
     * 初始化风格适配器
     */
    private fun initStyleAdapter(){
        val rlvStyle = mBind.rlvStyle
        rlvStyle.grid(4).divider {
            startVisible = true
            endVisible = true
            setDivider(25,true)
        }.setup {
            addType<VoiceChangeType>(R.layout.layout_item_text_to_speech)
            onClick(R.id.ll_item_root) {
                // Tapping the style that is already selected does nothing. Otherwise the old mask
                // is cleared, the new one is set and both rows are rebound. For example, with 0
                // selected, tapping 2 refreshes rows 0 and 2, and lastPosition becomes 2.
                if (modelPosition == lastPosition)return@onClick
                getModel<VoiceChangeType>(lastPosition).isShowMask = false
                notifyItemChanged(lastPosition)
                getModel<VoiceChangeType>(modelPosition).isShowMask = true
                notifyItemChanged(modelPosition)
                lastPosition = modelPosition
            }
            onBind {
                val itemBinding = getBinding<LayoutItemTextToSpeechBinding>()
                val audioChangeType = getModel<VoiceChangeType>()
                itemBinding.tvItemName.text = audioChangeType.name
                // The mask is the only visual marker of the selected style.
                itemBinding.ivItemMask.visibility = if (audioChangeType.isShowMask) View.VISIBLE else View.GONE
                itemBinding.ivItemIcon.setImageDrawable(ContextCompat.getDrawable(this@TextToSpeechActivity,audioChangeType.getrId()))
            }
        }.run {
            val models = VoiceConstant.audioStyleList()
            // The mask is set before the models are assigned so the first bind already shows the
            // preselected style. This indexes the list directly, so it expects at least one style.
            models[lastPosition].isShowMask = true
            this.models = models
        }
    }

    /**
     * 是否有内存读写权限
     */
    private fun isPermissionSD() : Boolean{
        return XXPermissions.isGranted(this,*Permission.Group.STORAGE)
    }

    /**
     * 执行语音合成
     */
    private fun postTextToSpeech(text : String){
        mLoadingPopupView.show()
        VoicePackageEngine.getInstance(this).getTextToVoice(text,object :TextToSpeechCallBack{
            // On failure the popup is closed and the message is shown; the typed text stays.
            override fun fail(msg: String?) {
                mLoadingPopupView.dismiss()
                ToastUtils.showLong(if (msg.isNullOrEmpty()) "生成失败" else msg)
            }

            // Clears the input and closes the popup, then opens the next page with the file's full
            // path, its directory and file name, and the selected style index.
            override fun success(filePath: String) {
                mBind.etInput.setText("")
                mLoadingPopupView.dismiss()
                ActivityOpenUtil.getInstance().gotoVoiceTransferPage(this@TextToSpeechActivity,filePath,FileUtils.getDirName(filePath),FileUtils.getFileName(filePath),lastPosition)
            }
        })
    }

}
