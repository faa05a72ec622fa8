/*
 * Single hook that receives a list of collection data beans after a favourite deletion succeeds.
 */
package com.talrevia.voice.lisener;

import com.talrevia.voice.entity.VoiceCollection;

import java.util.List;

/**
 * 删除收藏
 */
public interface DeleteFavEvent {

    void deleteFavSuccess(List<VoiceCollection.DataBean> dataBeans);
}
