/*
 * Binds hot-voice grid cells. A normal item shows its image, title, file count, a formatted play
 * count and an optional lock badge. An item with id -2 shows only an image taken from its
 * categoryId and hides the text, mask and badge.
 */
package com.talrevia.voice.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talrevia.voice.R
import com.talrevia.voice.entity.CategoryContent
import com.talrevia.voice.utils.MathUtil
import com.talrevia.voice.utils.SharedPreferencesUtil

class HotVoiceAdapter : BaseQuickAdapter<CategoryContent.DataBean, BaseViewHolder>(R.layout.item_hot_voice_adapter) {
    override fun convert(holder: BaseViewHolder, item: CategoryContent.DataBean) {
        val rlMask = holder.getView<RelativeLayout>(R.id.rl_mask)
        // Every branch sets the visibility of the title, mask and badge explicitly. Holders are
        // recycled between normal items and -2 items, so a view left hidden or shown by the
        // previous item would otherwise stay that way.
        if(item.id != -2){
            val ivCodePic = holder.getView<ImageView>(R.id.iv_hot_icon)
            Glide.with(ivCodePic).load(item.image).into(ivCodePic)
            holder.setGone(R.id.tv_hot_name,false)
            holder.setText(R.id.tv_hot_name,item.title)
                    .setText(R.id.tv_item_child_count,item.fileCount.toString()+"条")
                    .setText(R.id.tv_item_play_count,if(10000 < item.playCount) {
                        MathUtil.getInstance().div(item.playCount.toDouble()).toString() + "w"
                    }else{ item.playCount.toString() })
            rlMask.visibility = View.VISIBLE
            val ivHotPic = holder.getView<ImageView>(R.id.iv_hot_pic)
            // The badge appears only when getIsShow returns 1 and the item is locked. unlockType 1
            // picks the ad icon, 2 picks the vip icon, and any other value hides the badge.
            if(1==SharedPreferencesUtil.getInstance().getIsShow(context)){
                if(1==item.isLocked){
                    if(1==item.unlockType){
                        ivHotPic.visibility = View.VISIBLE
                        ivHotPic.setImageResource(R.mipmap.icon_item_voice_ad)
                    }else if(2==item.unlockType){
                        ivHotPic.visibility = View.VISIBLE
                        ivHotPic.setImageResource(R.mipmap.icon_item_voice_vip)
                    }else{
                        ivHotPic.visibility = View.GONE
                    }
                }else{
                    ivHotPic.visibility = View.GONE
                }
            }else{
                ivHotPic.visibility = View.GONE
            }

        }else{
            rlMask.visibility = View.GONE
            val ivVoiceImg = holder.getView<ImageView>(R.id.iv_hot_icon)
            // For this placeholder item the image source is categoryId, not image.
            Glide.with(ivVoiceImg).load(item.categoryId).into(ivVoiceImg)
            holder.setGone(R.id.tv_hot_name,true)
                    .setGone(R.id.iv_hot_pic,true)

        }
    }
}
