/*
 * Shows the saved recordings as a list in which one row at a time can be expanded to reveal
 * rename, delete and share buttons, and in which tapping a row plays or pauses that recording. Two
 * fields drive each redraw: clickPosition picks the expanded row and isShowAnimation says whether
 * playback is running, and every change to either in the shown code is followed by
 * notifyDataSetChanged so getView redraws from them. Playback runs playControl, then
 * playLocalBackground, then initPlayer, where tagUrl, isPause and isCompleTag decide between
 * start, pause, resume and restart, and the player callbacks set isShowAnimation. Delete removes
 * the file, then the database row, then the list entry, and reports through the IFileNmaCallback;
 * rename reports through the same callback after the save dialog succeeds.
 */
package com.talrevia.voice.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.talrevia.voice.R;
import com.talrevia.voice.db.greendao.GreenDaoUtil;
import com.talrevia.voice.entity.FileRecode;
import com.talrevia.voice.lisener.IFileNmaCallback;
import com.talrevia.voice.mediaplayer.AudioPlayerManager;
import com.talrevia.voice.mediaplayer.PlayerCallback;
import com.talrevia.voice.ui.SendTipDigAct;
import com.talrevia.voice.utils.LogUtils;
import com.talrevia.voice.utils.TipsUtil;
import com.talrevia.voice.utils.record.FileUtil;
import com.talrevia.voice.view.PowerImageView;

import java.util.List;

public class RecorderListAdapter extends BaseAdapter {

    private Activity mContext;
    /**
     * Only the reference is stored, so the removals made by the delete dialog change the caller's
     * list as well.
     */
    private List<FileRecode> mDataList;
    /**
     * May be null; both places that use it check first.
     */
    private IFileNmaCallback mCallback;

    public RecorderListAdapter(Activity context, List<FileRecode> mDataList, IFileNmaCallback callback) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.mDataList = mDataList;
        this.mCallback = callback;
    }

    //当前展开的条目位置，-1表示没有
    public int clickPosition = -1;

    private LayoutInflater mInflater;
    /**
     * Directory path and file name of the row last tapped for play or share; they are joined later
     * with no separator added between them.
     */
    private String mFileUrl;
    private String mFileName;

    /**
     * True from onPlaying until a pause, completion, error or stop callback. The animation is
     * drawn on the row at clickPosition, so expanding another row with the arrow button while
     * audio plays moves the animation to that row.
     */
    private boolean isShowAnimation = false;

    //选中条目并刷新列表
    public final void setSelectView(int position) {
        // Used by a row tap, so the tapped row becomes the expanded one before playControl runs.
        clickPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift after a delete.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its ViewHolder in its tag, so findViewById runs once per
        // inflated view, not once per bind.
        if (view == null) {
            // With a null parent the root layout_* attributes of the item layout are not applied.
            view = mInflater.inflate(R.layout.mine_audio_listview_item_mian, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        FileRecode fileRecode = mDataList.get(position);
        holder.fileNameTxT.setText(fileRecode.getFileName());
        // Numbers are 1-based: position 0 shows "1.".
        holder.fileNoTxT.setText((position + 1) + ".");


        if (clickPosition == position) {
            holder.ll_hide.setVisibility(View.VISIBLE);
            holder.ivBtnShowHind.setSelected(true);

        } else {
            holder.ll_hide.setVisibility(View.GONE);
            holder.ivBtnShowHind.setSelected(false);
        }
        //设置播放动画
        if (clickPosition == position && isShowAnimation) {
            //展示动画
            holder.playAnimation.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the number's space, so the animation takes its
            // place without moving the name.
            holder.fileNoTxT.setVisibility(View.INVISIBLE);
            holder.fileNameTxT.setTextColor(mContext.getResources().getColor(R.color.text_playing));
        } else {
            holder.playAnimation.setVisibility(View.INVISIBLE);
            holder.fileNoTxT.setVisibility(View.VISIBLE);
            holder.fileNameTxT.setTextColor(mContext.getResources().getColor(R.color.text_default));

        }

        // Listeners are set again on every bind because a recycled view may now show another
        // position; each one captures this bind's position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectView(position);
                playControl(position);

            }
        });

        holder.ivBtnShowHind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow toggles only the expanded state: on the expanded row it collapses it,
                // on any other row it moves the expansion there. Playback is not touched.
                if (clickPosition == position) {
                    clickPosition = -1;
                } else {
                    clickPosition = position;
                }
                notifyDataSetChanged();
            }
        });
        // Captured at bind time and handed to the delete dialog, which uses them for the file
        // removal.
        String filePath = mDataList.get(position).getFilePath();
        String fileName = mDataList.get(position).getFileName();

        holder.deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.e(("--tag 删除的文件路径：" + filePath + "删除的文件名：" + fileName));
                if (mDataList == null) {
                    return;
                }
                showDigDelete(filePath, fileName, position);

            }
        });

        // One listener serves all three share buttons and picks the target package by the clicked
        // view's id. It first sets mFileUrl and mFileName, which showSendTipsDig reads.
        View.OnClickListener mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFileUrl = mDataList.get(position).getFilePath();
                mFileName = mDataList.get(position).getFileName();
                LogUtils.e("--tag 发送到 文件路径：" + mFileUrl + "文件名称：" + mFileName);

                switch (v.getId()) {
                    case R.id.send_to_QQ:
                        showSendTipsDig("com.tencent.mobileqq");
                        break;
                    case R.id.send_to_Wechat:
                        showSendTipsDig("com.tencent.mm");
                        break;
                    case R.id.send_to_douying:
                        showSendTipsDig("com.ss.android.ugc.aweme");
                        break;

                }
            }
        };

        holder.renameBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDigRename(mDataList.get(position));
            }
        });

        holder.QQBtn.setOnClickListener(mOnClickListener);
        holder.wechatBtn.setOnClickListener(mOnClickListener);
        holder.douyinBtn.setOnClickListener(mOnClickListener);
        return view;
    }

    private boolean deleteFileByName(String filePath, String fileName) {
        // The boolean from FileUtil decides whether the database row and list entry are removed as
        // well.
        return FileUtil.getInstance().DeleteFile(filePath, fileName);
    }


    private void showDigDelete(String filePath, String fileName, final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage("确定删除?");
        builder.setTitle("提示");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The row is read before removal so that the callback can still be given the full
                // record afterwards.
                FileRecode fileRecode = GreenDaoUtil.getInstance().findFileRecodeById(mDataList.get(position).getId());
                fileRecode.getId();
                // The file goes first; if its deletion returns false, the database row, list entry
                // and expanded position stay as they were and only the redraw below runs.
                if (deleteFileByName(filePath, fileName)) {
                    GreenDaoUtil.getInstance().deleteById(mDataList.get(position).getId());
                    mDataList.remove(position);
                    // Keeps the same recording expanded after the shift. Example: row 5 expanded
                    // and row 2 deleted gives 4; deleting row 5 itself gives -1.
                    if (clickPosition == position) {
                        clickPosition = -1;
                    } else if (clickPosition > position) {
                        clickPosition--;
                    }
                    TipsUtil.getInstance().showToast(mContext, "删除成功");
                    //通知删除回调
                    setFileDelete(fileRecode);
                }
                // Runs whether or not the delete succeeded.
                notifyDataSetChanged();
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.create().show();
    }


    /**
     * The save dialog moves the file to the new name and stores it as a new row; the old row then
     * goes, and the callback reloads the list.
     */
    private void showDigRename(final FileRecode fileRecode) {
        // The name offered for editing has ".wav" removed wherever it appears, so "memo.wav"
        // becomes "memo".
        String name = fileRecode.getFileName().replace(".wav", "");
        // Of the four callback methods, only saveSuccess does anything here.
        TipsUtil.getInstance().showDialogSave(mContext, fileRecode.getFileName(), name, fileRecode.getFilePath(), fileRecode.getDuration(), new IFileNmaCallback() {
            @Override
            public void fileRename(FileRecode recode) {
            }

            @Override
            public void fileDelete(FileRecode recode) {
            }

            @Override
            public void filePlay(FileRecode recode) {
            }

            @Override
            public void saveSuccess() {
                // The old record's id is used, and that old record is what the outer callback
                // receives.
                GreenDaoUtil.getInstance().deleteById(fileRecode.getId());
                if (mCallback != null) {
                    mCallback.fileRename(fileRecode);
                }
            }
        });
    }


    /**
     * Full path last handed to the player; null until the first play, and compared with the next
     * requested path to tell "same file" from "next file".
     */
    private String tagUrl;


    private void playControl(int position) {

        mFileUrl = mDataList.get(position).getFilePath();
        mFileName = mDataList.get(position).getFileName();

        // A row with an empty path or name is ignored, so a tap on it changes nothing in playback.
        if (TextUtils.isEmpty(mFileUrl) || TextUtils.isEmpty(mFileName)) {
            return;
        }
        String networkUrl = mFileUrl + mFileName;
        LogUtils.e("--tag 播放本地文件路径：" + networkUrl);
        // The name says network, but the value is the local path built from the stored directory
        // and file name.
        playLocalBackground(networkUrl);

    }


    /**
     * Set by onCompletion; tells playLocalBackground that tapping the finished file again must
     * restart it instead of calling pause.
     */
    private boolean isCompleTag;

    /**
     * Trace: first tap (tagUrl null) starts. Same path while playing pauses and sets isPause. Same
     * path while paused resumes. Same path after completion restarts through initPlayer. Any other
     * path starts that file and clears isCompleTag.
     */
    private void playLocalBackground(String url) {
        if (tagUrl != null) {
            // playLocalBackground stops here without playing if tagUrl is set while no player is
            // held.
            if (audioPlayerManager == null) {
                return;
            }
            if (tagUrl.equals(url)) {
                if (isPause) {
                    //播放
                    audioPlayerManager.resume();
                    isPause = false;
                    LogUtils.e("恢复播放");
                } else {
                    //暂停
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
                //下一首
                LogUtils.e("下一首");
                isCompleTag = false;

                initPlayer(url);
            }
        } else {
            //  初始化播放器
            LogUtils.e("初始化播放");
            initPlayer(url);
        }
    }

    /**
     * True only between a pause here and the next resume or new start; initPlayer clears it.
     */
    private boolean isPause;

    private AudioPlayerManager audioPlayerManager;

    private void initPlayer(String url) {

        // A player is fetched from AudioPlayerManager.get and set up again on each start, with a
        // new callback each time.
        audioPlayerManager = AudioPlayerManager.get(mContext);
        audioPlayerManager.setDataSource(url)
                .setCallback(new PlayerCallback() {
                    @Override
                    public void onPlaying(Object tag, AudioPlayerManager playerManager) {
                        LogUtils.e("tag---->onPlaying()");
                        // The playing row now shows the animation and its name turns to the
                        // playing colour.
                        isShowAnimation = true;
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onProgress(int progress, Object tag, AudioPlayerManager playerManager) {

                    }

                    @Override
                    public void onPause(Object tag, AudioPlayerManager playerManager) {
                        LogUtils.e("tag---->onPause()");
                        isShowAnimation = false;

                        notifyDataSetChanged();

                    }

                    @Override
                    public void onCompletion(Object tag, AudioPlayerManager playerManager) {
                        LogUtils.e("tag---->onCompletion()");
                        // Completion alone does not touch isPause, so this flag is what routes the
                        // next same-file tap to a restart.
                        isCompleTag = true;
                        isShowAnimation = false;
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onRelease(Object tag, AudioPlayerManager playerManager) {
                    }

                    @Override
                    public void onPreparing(Object tag, AudioPlayerManager playerManager) {
                        LogUtils.e("tag---->onPreparing()");
                        // Only a redraw happens while preparing; no flag changes until onPlaying.
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onBufferingUpdate(int percent, AudioPlayerManager playerManager) {

                    }

                    @Override
                    public void onError(String tag, Object obj, AudioPlayerManager playerManager) {
                        LogUtils.e("urr---->onError()");
                        isShowAnimation = false;
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onStop(Object obj, AudioPlayerManager playerManager) {
                        LogUtils.e("urr---->onStop()");
                        isShowAnimation = false;
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onSeeking(Object obj, AudioPlayerManager playerManager) {

                    }


                    @Override
                    public void onGetMaxDuration(int max) {
                    }


                }).start();
        // Recorded after start so the next tap can compare paths.
        tagUrl = url;
        // A freshly started file always counts as playing, even if the previous one was paused.
        if (isPause) {
            isPause = false;

        }
    }

    /**
     * 展示蒙版提示图层
     */
    private void showSendTipsDig(String packageName) {
        // Depends on the share listener having set both fields just before this call.
        if (TextUtils.isEmpty(mFileUrl) || TextUtils.isEmpty(mFileName)) {
            return;
        }
        String networkUrl = mFileUrl + mFileName;

        Intent intent = new Intent(mContext, SendTipDigAct.class);
        // The flag lets the activity start from the stored context whatever kind of context it is.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The receiving screen gets the target package, the full local file path and a fixed
        // play_flag of 1.
        intent.putExtra("packageName", packageName);
        intent.putExtra("file", networkUrl);
        intent.putExtra("play_flag", 1);
        mContext.startActivity(intent);
    }


    private void setFileDelete(FileRecode fileRecode) {
        if (mCallback != null) {
            mCallback.fileDelete(fileRecode);
        }
    }


    /**
     * Holds the row's views, looked up once when the row is inflated and reused on every later
     * bind.
     */
    static class ViewHolder {

        private Button renameBtn;//重命名按钮

        private View itemView; //总布局
        private TextView fileNameTxT;//文件名称

        private TextView fileNoTxT;//文件序号


        private PowerImageView playAnimation;//播放动画


        private ImageView ivBtnShowHind;//隐藏item功能展示按钮
        private LinearLayout ll_hide;//隐藏部分布局

        private Button deleteBtn;//删除按钮
        private Button QQBtn;//发送到QQ按钮

        private Button wechatBtn;//发送到微信按钮


        private Button douyinBtn;//发送到抖音

        public ViewHolder(View view) {
            itemView = view;
            renameBtn = (Button) view.findViewById(R.id.audio_list_item_rename_btn);
            fileNameTxT = (TextView) view.findViewById(R.id.tv_name);
            fileNoTxT = (TextView) view.findViewById(R.id.tv_no);
            playAnimation = (PowerImageView) view.findViewById(R.id.animation_iv);
            ivBtnShowHind = (ImageView) view.findViewById(R.id.iv_show_hind_layout);

            //隐藏部分
            deleteBtn = (Button) view.findViewById(R.id.audio_list_item_delete_btn);
            QQBtn = (Button) view.findViewById(R.id.send_to_QQ);
            wechatBtn = (Button) view.findViewById(R.id.send_to_Wechat);
            douyinBtn = (Button) view.findViewById(R.id.send_to_douying);
            ll_hide = (LinearLayout) view.findViewById(R.id.layout_audio_listview_item_hind_new);

        }

    }


}
