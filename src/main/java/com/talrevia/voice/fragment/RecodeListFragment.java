/*
 * Lists the saved recordings in a ListView and reloads them from GreenDaoUtil's queryAll each time
 * the fragment starts and whenever the adapter reports a rename. onCreateView inflates the layout
 * and binds the list and tip views, and this has to happen before onStart, because the reload
 * touches both views. Each reload replaces the data list, builds a new RecorderListAdapter around
 * it with the file callback, and shows or hides the empty tip. Page start and end are reported to
 * MobclickAgent in onResume and onPause.
 */
package com.talrevia.voice.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrevia.voice.R;
import com.talrevia.voice.adapter.RecorderListAdapter;
import com.talrevia.voice.base.BaseFragment;
import com.talrevia.voice.db.greendao.GreenDaoUtil;
import com.talrevia.voice.entity.FileRecode;
import com.talrevia.voice.lisener.IFileNmaCallback;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class RecodeListFragment extends BaseFragment {

    public static final String action = "file.broadcast.action";
    public static final String action_delete="delete.broadcast.action";

    private View mView;
    private Activity mContext;
    private ListView listView;
    private TextView Tips;
    /**
     * Starts empty so the callback's size check works before the first load; inflateNameData
     * replaces the whole list rather than filling it.
     */
    private List<FileRecode> recodeFileList = new ArrayList<>();
    private RecorderListAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_recode_list, null);
        mContext = getActivity();
        //绑定控件
        init();

        return mView;
    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟页面统计结束
        MobclickAgent.onPageEnd("RecodeListFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        //友盟页面统计开始
        MobclickAgent.onPageStart("RecodeListFragment");

    }

    @Override
    public void onStart() {
        super.onStart();
        inflateNameData();
    }

    /**
     * Adapter文件操作回调
     */
    private IFileNmaCallback FileCallBackImple = new IFileNmaCallback() {
        @Override
        public void filePlay(FileRecode recodeFile) {
        }

        @Override
        public void fileRename(FileRecode recodeFile) {
            // A rename is handled by querying the database again, so the names shown come from the
            // store and not from the row that was edited.
            inflateNameData();
        }

        @Override
        public void fileDelete(FileRecode recodeFile) {
            // The list isn't reloaded here. The check reads the current contents of
            // recodeFileList, which is the same list object that was handed to the adapter.
            if (recodeFileList != null && recodeFileList.size() == 0) {
                Tips.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public void saveSuccess() {

        }


    };

    /**
     * 更新录音列表
     */
    private void inflateNameData() {
        // The previous list is dropped, and the adapter built below gets the fresh query result.
        recodeFileList = initDate();
        // On an empty result, the tip is shown and the list is cleared.
        if (recodeFileList.size() == 0) {
            Tips.setVisibility(View.VISIBLE);
            adapter = new RecorderListAdapter(mContext, recodeFileList, FileCallBackImple);
            listView.setAdapter(adapter);
            return;
        }

        Tips.setVisibility(View.GONE);
        // 刷新列表
        adapter = new RecorderListAdapter(mContext, recodeFileList, FileCallBackImple);
        listView.setAdapter(adapter);
    }

    //绑定控件
    private void init() {
        // Called from onCreateView, so both views exist by the time onStart triggers the first
        // reload.
        listView = mView.findViewById(R.id.activity_recode_list_mine_listview);
        Tips = mView.findViewById(R.id.tvTip);
    }

    /*
     * 初始化数据
     * */
    private List<FileRecode> initDate() {
        return GreenDaoUtil.getInstance().queryAll();
    }


    /**
     * 文件列表点击事件
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // The click position is used directly as an index into recodeFileList, so the list
            // must be in the same order the adapter shows.
            setFilePlay(recodeFileList.get(i));
        }
    };

    private void setFilePlay(FileRecode fileRecode) {
    }

}
