/*
 * Shows a numbered list of recorded files in a floating window and plays the tapped one through
 * the shared AudioPlayerManager. A tap plays at once when the delay is 0; otherwise it starts a
 * TimeCount countdown, and when that finishes it plays the most recently tapped file.
 * DelayPlayCallback is told the countdown length in seconds, and 0 when the countdown ends or is
 * canceled. playOnlineBackground chooses to start, pause, resume or restart by comparing the URL
 * with tagUrl and the isPause and isCompleTag flags. The player callbacks and the countdown set
 * isShowAnimation, and each redraw colors the row at selectPosition only while that flag is true.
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
import com.talrevia.voice.entity.FileRecode;
import com.talrevia.voice.lisener.DelayPlayCallback;
import com.talrevia.voice.mediaplayer.AudioPlayerManager;
import com.talrevia.voice.mediaplayer.PlayerCallback;
import com.talrevia.voice.utils.LogUtils;

import java.util.List;

public class FloatWindowRecorderListAdapter extends BaseAdapter {

    private List<FileRecode> datas;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Row to highlight; -1 matches no position, so nothing is colored until a tap.
     */
    private int selectPosition = -1;
    private AudioPlayerManager audioPlayerManager;
    /**
     * URL last handed to initPlayer; while it is null, playOnlineBackground always builds a fresh
     * player.
     */
    private String tagUrl;
    /**
     * isPause marks a pause made here and isCompleTag a completion reported by the player;
     * together they decide whether a repeat tap on the same URL resumes, restarts or pauses.
     */
    private boolean isPause, isCompleTag;
    private int mDelayTime;
    private DelayPlayCallback mDelayPlayCallback;
    private TimeCount timeCount;
    /**
     * mLocalPath is filePath followed directly by fileName with no separator added, so filePath
     * must already end with one.
     */
    private String mFileUrl;
    private String mFileName;
    private String mLocalPath;
    /**
     * mPosition is the last tapped row and is read by the countdown when it fires; mLastPosition
     * is the row whose countdown or playback was last started, and -1 after a cancel.
     */
    public int mPosition = -1;
    public int mLastPosition = -1;
    /**
     * True while a countdown runs or after the player reports playing; it gates the highlight
     * color in getView.
     */
    private boolean isShowAnimation = false;

    public FloatWindowRecorderListAdapter(Context context, List<FileRecode> datas, int delayTime, DelayPlayCallback delayPlayCallback) {
        this.datas = datas;
        mContext = context;
        mDelayTime = delayTime;
        // A nonzero delay gains one second: 3 becomes 4, which gives a 4000 ms countdown and 4
        // passed to the callback. Zero stays zero and means play immediately.
        if(delayTime == 0){
            mDelayTime = delayTime;
        }else{
            mDelayTime = delayTime + 1;
        }
        mDelayPlayCallback = delayPlayCallback;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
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

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.float_window_fav_list_file_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        FileRecode entity = datas.get(position);
        if (entity != null) {
            holder.VoiceFileNameTxt.setText(entity.getFileName());
            // One-based label, e.g. position 0 shows "1.".
            holder.VoiceFielNoTxt.setText((position + 1) + ".");
        }

        // The listener is rebuilt on every bind, so a recycled row captures its current position
        // rather than the one it had before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectView(position);
                mPosition = position;
                FileRecode entity = datas.get(mPosition);
                // When the entry is null, mLocalPath keeps the earlier row's path, and that
                // earlier file is what plays.
                if (entity != null) {
                    mFileUrl = entity.getFilePath();
                    mFileName = entity.getFileName();
                    mLocalPath = mFileUrl + mFileName;
                }
                if (mDelayTime == 0) {
                    playControl(mLocalPath, position);
                    isShowAnimation = true;
                } else {
                    // A second tap on the same row while it is highlighted cancels the countdown,
                    // reports 0 and resets mLastPosition, so the next tap starts a new countdown.
                    // A tap on another row restarts the countdown, and because onFinish reads
                    // mLocalPath only the latest tap plays.
                    if (mLastPosition == position && true == isShowAnimation) {
                        cancelTimeCount();
                        setDelayPlayCallback(0);
                        mLastPosition = -1;
                    } else {
                        initTimeCount();
                        mLastPosition = position;
                    }
                }
            }
        });

        // Both colors are set on every bind so recycled rows never keep a stale highlight.
        if (selectPosition == position && true == isShowAnimation) {
            holder.VoiceFielNoTxt.setTextColor(mContext.getResources().getColor(R.color.text_float_playing));
            holder.VoiceFileNameTxt.setTextColor(mContext.getResources().getColor(R.color.text_float_playing));
        } else {
            holder.VoiceFielNoTxt.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.VoiceFileNameTxt.setTextColor(mContext.getResources().getColor(R.color.white));
        }
        return convertView;
    }


    private void initPlayer(final String url) {
        isCompleTag = false;
        audioPlayerManager = AudioPlayerManager.get(mContext);
        // Each callback updates isShowAnimation and calls notifyDataSetChanged, so getView
        // recolors the selected row as the player state changes.
        audioPlayerManager.setDataSource(url).setCallback(new PlayerCallback() {
            @Override
            public void onPreparing(Object tag, AudioPlayerManager audioPlayerManager) {
                LogUtils.e("tag---->onPreparing()");
                notifyDataSetChanged();
            }

            @Override
            public void onPlaying(Object tag, AudioPlayerManager audioPlayerManager) {
                LogUtils.e("tag---->onPlaying()");
                isShowAnimation = true;
                notifyDataSetChanged();
            }

            @Override
            public void onPause(Object tag, AudioPlayerManager audioPlayerManager) {
                LogUtils.e("tag---->onPause()");
                isShowAnimation = false;
                notifyDataSetChanged();
            }

            @Override
            public void onSeeking(Object tag, AudioPlayerManager audioPlayerManager) {

            }

            @Override
            public void onStop(Object tag, AudioPlayerManager audioPlayerManager) {
                LogUtils.e("urr---->onStop()");
                isShowAnimation = false;
                notifyDataSetChanged();
            }

            @Override
            public void onCompletion(Object tag, AudioPlayerManager audioPlayerManager) {
                LogUtils.e("tag---->onCompletion()");
                // Lets the next tap on the same URL restart it through initPlayer instead of
                // pausing a finished player.
                isCompleTag = true;
                isShowAnimation = false;
                notifyDataSetChanged();
            }

            @Override
            public void onBufferingUpdate(int percent, AudioPlayerManager audioPlayerManager) {

            }

            @Override
            public void onProgress(int progress, Object tag, AudioPlayerManager audioPlayerManager) {

            }

            @Override
            public void onRelease(Object tag, AudioPlayerManager audioPlayerManager) {

            }


            @Override
            public void onError(String err, Object tag, AudioPlayerManager audioPlayerManager) {
                LogUtils.e("urr---->onError()");
                isShowAnimation = false;
                notifyDataSetChanged();
            }

            @Override
            public void onGetMaxDuration(int maxDuration) {

            }
        }).start();
        // Stored after start so later taps are compared against this URL.
        tagUrl = url;
        if (isPause)
            isPause = false;

    }

    /*播放控制*/
    private void playControl(String fullPath, final int position) {
        // An empty path is ignored, which leaves any current playback untouched.
        if (TextUtils.isEmpty(fullPath))
            return;
        playOnlineBackground(fullPath);
    }

    /*在后台播放*/
    private void playOnlineBackground(String url) {
        // No earlier URL or a different URL leads to initPlayer; for the same URL, paused resumes,
        // completed restarts, and anything else pauses.
        if (tagUrl != null) {
            if (audioPlayerManager == null)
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

    public final void setSelectView(int position) {
        selectPosition = position;
        // Redraws so the row colors follow the new selection.
        notifyDataSetChanged();
    }

    private class ViewHolder {
        private TextView VoiceFileNameTxt;
        private TextView VoiceFielNoTxt;

        public ViewHolder(View itemView) {
            VoiceFileNameTxt = (TextView) itemView.findViewById(R.id.float_window_voice_file_item_title);
            VoiceFielNoTxt = (TextView) itemView.findViewById(R.id.float_window_voice_file_item_no);
        }

    }

    private void updatePlayCount(int position) {
        //更新播放次数
        VoicePackageEngine.getInstance(mContext).playFile(position);
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Plays the path of the latest tapped row, not necessarily the row that started this
            // countdown.
            playControl(mLocalPath, mPosition);
            mLastPosition = mPosition;
            // cancelTimeCount also clears isShowAnimation, so the row is highlighted again only
            // once the player's onPlaying callback sets the flag.
            cancelTimeCount();
            setDelayPlayCallback(0);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }
    }

    private void cancelTimeCount(){
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
        isShowAnimation = false;
    }


    /**
     * Any running countdown is canceled before it is replaced, so at most one TimeCount is live;
     * e.g. mDelayTime 4 gives 4000 ms with 1000 ms ticks.
     */
    private void initTimeCount(){
        if (timeCount == null) {
            timeCount = new TimeCount(mDelayTime * 1000, 1000);
        } else {
            cancelTimeCount();
            timeCount = new TimeCount(mDelayTime * 1000, 1000);
        }
        timeCount.start();
        // Set after start so the selected row shows the playing color during the countdown.
        isShowAnimation = true;
        setDelayPlayCallback(mDelayTime);
    }

    /**
     * Passes the seconds on only if a callback was given; 0 signals that the countdown finished or
     * was canceled.
     */
    private void setDelayPlayCallback(int mDelayTime){
        if(mDelayPlayCallback != null){
            mDelayPlayCallback.delayPlay(mDelayTime);
        }
    }
}
