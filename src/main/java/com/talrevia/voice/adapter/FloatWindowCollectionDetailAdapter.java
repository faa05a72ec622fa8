/*
 * Lists the audio files of one collection in a ListView and plays them through the shared
 * AudioPlayerManager. A tap plays a file, pauses or resumes it, or restarts it once it has
 * completed. When a delay is configured, the tap starts a countdown and the file plays when the
 * countdown ends; tapping the same row during the countdown cancels it. tagUrl, isPause and
 * isCompleTag record what the player holds, and playOnlineBackground uses them to choose the
 * action. isShowAnimation, set by the timer, the taps and the player callbacks, decides whether
 * the selected row is drawn in the playing colour. The delay in seconds is reported to
 * DelayPlayCallback when a countdown starts, and 0 is reported when it is cancelled or finishes.
 */
package com.talrevia.voice.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talrevia.voice.R;
import com.talrevia.voice.engine.VoicePackageEngine;
import com.talrevia.voice.entity.ContentDetail;
import com.talrevia.voice.lisener.DelayPlayCallback;
import com.talrevia.voice.mediaplayer.AudioPlayerManager;
import com.talrevia.voice.mediaplayer.PlayerCallback;
import com.talrevia.voice.receiver.NetUtil;
import com.talrevia.voice.utils.LogUtils;
import com.talrevia.voice.utils.TipsUtil;

import java.util.List;

public class FloatWindowCollectionDetailAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    private int selectPosition = -1;
    private List<ContentDetail.DataBean.FileListBean> datas;
    private AudioPlayerManager audioPlayerManager;
    private String tagUrl;
    private DelayPlayCallback mDelayPlayCallback;
    private int mDelayTime;
    private int mFileId;
    /**
     * Row the countdown will play when it finishes; it is overwritten on every tap that gets past
     * the network check.
     */
    public int mPosition = -1;


    private TimeCount timeCount;
    /**
     * The row whose countdown was started last, or -1 after a cancel or once it finishes.
     */
    public int mLastPosition = -1;
    /**
     * True after this adapter paused the player; cleared on resume and by initPlayer.
     */
    private boolean isPause;
    /**
     * Set by onCompletion; makes the next tap on the same url reload and play it again instead of
     * pausing.
     */
    private boolean isCompleTag;
    public FloatWindowCollectionDetailAdapter(Context context, List<ContentDetail.DataBean.FileListBean> data, int delayTime, DelayPlayCallback delayPlayCallback) {
        mContext = context;
        datas = data;
        mDelayTime = delayTime;
        // A non-zero delay gets one extra second
        mDelayTime = delayTime ==0?delayTime:delayTime + 1;
        mDelayPlayCallback = delayPlayCallback;
        mInflater = LayoutInflater.from(context);

    }

    @Override
    public int getCount() {
        // datas must be non-null; the list passed in is used directly, not copied.
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * True while the selected row should show the playing colour, during a countdown or while
     * audio plays.
     */
    private boolean isShowAnimation = false;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder convertViewHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.float_window_fav_list_file_item, null);
            convertViewHolder = new ViewHolder(convertView);
            convertView.setTag(convertViewHolder);
        } else {
            convertViewHolder = (ViewHolder) convertView.getTag();
        }
        convertViewHolder.VoiceFileNameTxt.setText(datas.get(position).getTitle());
        // Numbering is 1-based: position 0 shows "1.".
        convertViewHolder.VoiceFielNoTxt.setText((position+1)+".");
        // A new listener is set on every bind so that it captures this row's current position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // With no network, only a toast is shown; the selection, the timer and the player
                 // stay unchanged.
                 if (NetUtil.NETWORK_NONE == NetUtil.getInstance().getNetworkStatus(mContext)) {
                     TipsUtil.getInstance().showToast(mContext,"当前无网络，请稍后再试");
                    return;
                }
                // Selection moves before the branch, so the tapped row becomes the selected one
                // even when the tap cancels a countdown.
                setSelectView(position);
                mPosition = position;
                if (!(mDelayTime == 0)) {
                    // Clicking the item that is counting down again cancels the delayed play
                    if (mLastPosition == position && true == isShowAnimation) {
                        cancelTimeCount();
                        setDelayPlayCallback(0);
                        mLastPosition = -1;
                    } else {
                        // Any other row, or the same row once its countdown has ended, starts a
                        // full new countdown; initTimeCount cancels a running one first, so at
                        // most one timer exists.
                        initTimeCount();
                        mLastPosition = position;
                    }
                } else {
                    // Without a delay, the highlight turns on at once; player callbacks such as
                    // onPause or onCompletion can turn it off again.
                    playControl(position);
                    isShowAnimation = true;
                }

            }
        });
        // Both branches set colours because convertView is reused across rows.
        if (selectPosition == position && true == isShowAnimation) {
            convertViewHolder.VoiceFielNoTxt.setTextColor(mContext.getResources().getColor(R.color.text_float_playing));
            convertViewHolder.VoiceFileNameTxt.setTextColor(mContext.getResources().getColor(R.color.text_float_playing));
        } else {
            convertViewHolder.VoiceFielNoTxt.setTextColor(mContext.getResources().getColor(R.color.white));
            convertViewHolder.VoiceFileNameTxt.setTextColor(mContext.getResources().getColor(R.color.white));
        }
        return convertView;
    }

    final public void setSelectView(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    /**
     * Counts down mDelayTime seconds with 1 s ticks; only the finish matters, since onTick does
     * nothing.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            playControl(mPosition);
            mLastPosition = -1;
            // This runs after playControl and clears isShowAnimation, so the highlight stays off
            // until the player reports onPlaying.
            cancelTimeCount();
            setDelayPlayCallback(0);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }


    }


    private class ViewHolder {

        private TextView VoiceFielNoTxt;
        private TextView VoiceFileNameTxt;


        public ViewHolder(View view) {
            VoiceFileNameTxt = view.findViewById(R.id.float_window_voice_file_item_title);
            VoiceFielNoTxt = view.findViewById(R.id.float_window_voice_file_item_no);

        }
    }

    /**
     * Does nothing to the timer when none exists, but always clears the highlight flag.
     */
    private void cancelTimeCount() {
        if (null != timeCount) {
            timeCount.cancel();
            timeCount = null;
        }
        isShowAnimation = false;
    }

    private void playControl(int position) {
        // -1 means no row has been tapped yet.
        if (-1 == position)
            return;
        mFileId = datas.get(position).getId();
        String url = datas.get(position).getFile();
        // mFileId is already updated at this point, even when an empty url stops playback.
        if (TextUtils.isEmpty(url))
            return;
        playOnlineBackground(url);
    }

    /**
     * Decision: first play or a different url loads the new url; the same url resumes if paused,
     * reloads if it has completed, and otherwise pauses. Example: tapping row A three times plays
     * A, then pauses it, then resumes it.
     */
    private void playOnlineBackground(String url) {
        if (null != tagUrl) {
            if (null == audioPlayerManager)
                return;
            if (tagUrl.equals(url)) {
                if (isPause) {
                    audioPlayerManager.resume();
                    isPause = false;
                    LogUtils.e("恢复播放");
                } else {
                    LogUtils.e("暂停播放");
                    if (isCompleTag) {
                        initPlayer(url);
                        isCompleTag = false;
                    } else {
                        audioPlayerManager.pause();
                        isPause = true;
                    }
                }
            } else {
                LogUtils.e("下一首");
                initPlayer(url);
            }
        } else {
            LogUtils.e("初始化播放");
           initPlayer(url);
        }
    }

    /**
     * Takes the shared manager, gives it the url and a callback, and starts it; the callbacks
     * change isShowAnimation and refresh the list so the highlight follows the player state.
     */
    private void initPlayer(String url) {
        audioPlayerManager = AudioPlayerManager.get(mContext);
        audioPlayerManager.setDataSource(url).setCallback(new PlayerCallback() {
            @Override
            public void onPreparing(Object source, AudioPlayerManager apm) {
                LogUtils.e("tag---->onPreparing()");
                notifyDataSetChanged();
            }

            @Override
            public void onBufferingUpdate(int percent, AudioPlayerManager apm) {

            }

            @Override
            public void onProgress(int progress, Object source, AudioPlayerManager apm) {

            }

            @Override
            public void onGetMaxDuration(int max) {

            }

            @Override
            public void onPlaying(Object source, AudioPlayerManager apm) {
                LogUtils.e("tag---->onPlaying()");
                isShowAnimation = true;
                notifyDataSetChanged();
            }

            @Override
            public void onSeeking(Object source, AudioPlayerManager apm) {

            }

            @Override
            public void onCompletion(Object source, AudioPlayerManager apm) {
                LogUtils.e("tag---->onCompletion()");
                isCompleTag = true;
                isShowAnimation = false;
                notifyDataSetChanged();
                // Each completed playback reports the id of the file last chosen in playControl.
                updatePlayCount(mFileId);

            }


            @Override
            public void onPause(Object source, AudioPlayerManager apm) {
                LogUtils.e("tag---->onPause()");
                isShowAnimation = false;
                notifyDataSetChanged();
            }

            @Override
            public void onStop(Object source, AudioPlayerManager apm) {
                LogUtils.e("urr---->onStop()");
                isShowAnimation = false;
                notifyDataSetChanged();
            }

            @Override
            public void onRelease(Object source, AudioPlayerManager apm) {

            }

            @Override
            public void onError(String msg, Object source, AudioPlayerManager apm) {
                LogUtils.e("urr---->onError()");
                isShowAnimation = false;
                notifyDataSetChanged();
            }
        }).start();
        // Recording the url makes the next tap on the same url pause or resume instead of
        // reloading it.
        tagUrl = url;
        isCompleTag = false;
        if (isPause)
            isPause = false;
    }
    private void updatePlayCount(int fileId){
        VoicePackageEngine.getInstance(mContext).playFile(fileId);
    }
    private void initTimeCount() {
        if (null == timeCount) {
            // Seconds become milliseconds here, e.g. a delay of 5 gives 5000 ms with a tick every
            // 1000 ms.
            timeCount = new TimeCount(mDelayTime * 1000, 1000);
        } else {
            cancelTimeCount();
            timeCount = new TimeCount(mDelayTime * 1000, 1000);
        }
        timeCount.start();
        isShowAnimation = true;
        // The callback receives the adjusted delay, including the extra second added in the
        // constructor.
        setDelayPlayCallback(mDelayTime);
    }


    private void setDelayPlayCallback(int delayTime) {
        if (null != mDelayPlayCallback)
            mDelayPlayCallback.delayPlay(delayTime);
    }


}
