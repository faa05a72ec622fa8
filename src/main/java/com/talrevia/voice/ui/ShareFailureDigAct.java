/*
 * Shows a dialog-styled screen that offers to retry a share or buy VIP. Retrying opens a share
 * panel; when a share starts for a target whose package check passes, the start time is recorded.
 * On the next onResume the time away is measured, and if it is at least four seconds VIP is
 * requested through VipShareEngine. A granted request stores the VIP expiry and valid flag,
 * broadcasts action.shfy.login and opens the success screen in place of this one. Buying VIP opens
 * the login page when no session id is stored, and otherwise the VIP page.
 */
package com.talrevia.voice.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;

import com.talrevia.voice.R;
import com.talrevia.voice.engine.VipShareEngine;
import com.talrevia.voice.entity.ShareVipSuccessUserInfo;
import com.talrevia.voice.lisener.VipShareUserInfoCallBack;
import com.talrevia.voice.utils.LoginInvalidDealUtil;
import com.talrevia.voice.utils.PackageUtil;
import com.talrevia.voice.utils.SharedPreferencesUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareFailureDigAct extends Activity {

    private Context mContext;
    /**
     * Set in shareListener.onStart and in onResume respectively; their difference decides whether
     * a share counts.
     */
    private long startTime;
    private long endTime;

    private ImageButton close;
    private Button reShare;
    private Button buyVip;

    /**
     * True only between a counted share start and the next onResume, which clears it so each share
     * is judged once.
     */
    private boolean isShared = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_failure);
        mContext = this;
        initWidget();
        setOnClick();
    }

    private void initWidget() {
        close = (ImageButton) findViewById(R.id.close_iv_btn);
        reShare = (Button) findViewById(R.id.re_share_btn);
        buyVip = (Button) findViewById(R.id.create_vip_btn);
    }

    private void setOnClick() {
        close.setOnClickListener(clickListener);
        reShare.setOnClickListener(clickListener);
        buyVip.setOnClickListener(clickListener);
    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.close_iv_btn:   //关闭
                    finish();
                    break;
                case R.id.create_vip_btn:          //购买vip
                    enter();
                    break;
                case R.id.re_share_btn:             //重新分享
                    UMShare();
                    break;
                default:
            }
        }
    };

    /**
     * Unbalanced binary search tree over Comparable values. add walks down from the root,
     * comparing each new value at each node, and print writes an in-order traversal to standard
     * output, so values come out in ascending order.
     */
    class BinaryTree{
        private Node root;
        public void add(Comparable data){
            Node newNode = new Node(data);
            if (root == null){
                root = newNode;
            }else {
                root.addNode(newNode);
            }
        }
        public void print(){
            root.printNode();
        }
        class Node{
            private Node left;
            private Node right;
            private Comparable data;

            public Node(Comparable data) {
                this.data = data;
            }
            public void addNode(Node newNode){
                // Smaller values go left; equal or greater values go right, so duplicates are kept
                // as separate nodes in the right subtree.
                if (newNode.data.compareTo(this.data) < 0){
                    if (this.left == null){
                        this.left = newNode;
                    }else {
                        this.left.addNode(newNode);
                    }
                }
                if (newNode.data.compareTo(this.data) >= 0){
                    if (this.right == null){
                        this.right = newNode;
                    }else {
                        this.right.addNode(newNode);
                    }
                }
            }
            public void printNode(){
                if (this.left != null){
                    this.left.printNode();
                }
                // In-order visit: left subtree, then this node, then the right subtree, each value
                // followed by a tab.
                System.out.print(this.data+"\t");
                if (this.right != null){
                    this.right.printNode();
                }
            }

        }
    }
    public class ComparableDemo03{

        public void test(String args[]){
            BinaryTree bt = new BinaryTree();
            bt.add(8);
            bt.add(3);
            bt.add(3);
            bt.add(10);
            bt.add(9);
            bt.add(1);
            bt.add(5);
            bt.add(5);
            System.out.println("排序之后的结果：");
            // Inserting 8, 3, 3, 10, 9, 1, 5, 5 prints 1 3 3 5 5 8 9 10, duplicates included.
            bt.print();
        }
    }




    //领取vip
    private void getShareVip(){
        // Called only from dealShareResult once the time-away check has passed; the result arrives
        // in vipShareCallback.
        VipShareEngine.getInstance(mContext).getVipByShare(vipShareCallback);
    }

    VipShareUserInfoCallBack vipShareCallback = new VipShareUserInfoCallBack() {
        @Override
        public void success(ShareVipSuccessUserInfo responseInfo) {
            // setLoginStatus returns early on a null response, but the flag reset and the success
            // page below run in either case.
            setLoginStatus(responseInfo);
            //展示分享成功对话框
            SharedPreferencesUtil.getInstance().setIsShareVip(mContext, 0);
            openShareSuccessPage();
        }
        @Override
        public void failure(String failMessage) {
            // Failures go to LoginInvalidDealUtil with the raw message, and this screen stays
            // open.
            LoginInvalidDealUtil.getInstance().dealLoginInvalidCallback(mContext, failMessage);
        }
    };

    private void setLoginStatus(ShareVipSuccessUserInfo userEntity) {
        if (userEntity == null) {
            return;
        }
        // Stores the returned expiry string with valid flag 1, then broadcasts action.shfy.login.
        saveVipInfo(userEntity.getData().getVipTime(), 1);// 1 会员有效
        setSharedSuccessBroadcast();
    }

    /**
     * 发送分享成功广播
     */
    private void setSharedSuccessBroadcast() {
        Intent intent = new Intent();
        intent.setAction("action.shfy.login");
        mContext.sendBroadcast(intent);
    }

    /**
     * 更新用户vip信息
     *
     * @param vipDuration 会员过期时间
     * @param isVipValid  1 会员有效
     */
    private void saveVipInfo(String vipDuration, int isVipValid) {
        SharedPreferencesUtil.getInstance().putVipDuration(mContext, vipDuration);
        SharedPreferencesUtil.getInstance().putVipValid(mContext, isVipValid);
    }

    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            // The media enum is turned into a string for the package check, and only a passing
            // check starts the clock. onResult, onError and onCancel do nothing, so the outcome is
            // judged only by the time away measured in onResume.
            if(PackageUtil.getInstance().isInstallAPP(mContext,""+ share_media)){
                isShared = true;
                startTime = System.currentTimeMillis();
            }
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    /**
     * 分享
     */
    private void UMShare() {
        //分享的图片配置
        UMImage image = new UMImage(mContext, R.drawable.ic_launcher);
        //分享的标题，内容和图标配置
        UMWeb web = new UMWeb(getResources().getString(R.string.share_url));
        web.setTitle(PackageUtil.getInstance().getAppName(mContext));
        web.setThumb(image);
        web.setDescription(getResources().getString(R.string.share_comment));

        // The panel offers four targets, and the chosen one reports back through shareListener.
        ShareAction shareAction = new ShareAction(this)
                .withMedia(web)
                .setDisplayList(
                        SHARE_MEDIA.WEIXIN
                        , SHARE_MEDIA.WEIXIN_CIRCLE
                        , SHARE_MEDIA.QQ
                        , SHARE_MEDIA.QZONE
                )
                .setCallback(shareListener);
        shareAction.open();
    }

    /**
     * 处理分享结果，离开时间足够长才视为分享成功
     */
    private void dealShareResult() {
        // For example, leaving at 10000 ms and returning at 15500 ms gives 5500 ms, which requests
        // VIP; returning at 13000 ms gives 3000 ms, and nothing happens.
        long time = endTime - startTime;
        if (time >= 4000) {
            getShareVip();
        }
    }

    /**
     * 跳转分享成功界面
     */
    private void openShareSuccessPage() {
        Intent intent = new Intent();
        intent.setClass(mContext, LoginActivity.class);
        // Starts the success screen and finishes this one, so back does not return to it.
        mContext.startActivity(new Intent(ShareFailureDigAct.this, ShareSuccessDigAct.class));
        ShareFailureDigAct.this.finish();

    }
    @Override
    protected void onResume() {
        super.onResume();

        // Time away is measured only when a share was counted; the flag is cleared either way, so
        // a later resume without sharing does nothing.
        if (isShared) {
            endTime = System.currentTimeMillis();
            dealShareResult();
        }
        isShared = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Back finishes the screen, and the default key handling still runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ShareFailureDigAct.this.finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the UMShareAPI resources obtained for this activity's context.
        UMShareAPI.get(mContext).release();
    }

    private void enter() {
        // A null or empty stored session id counts as logged out.
        if (TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getSessionId(mContext))) {
            gotoLoginPage(1);
        } else {
            gotoVipBuyPage();
            // Only the logged-in branch finishes this screen; the login path leaves it open
            // underneath.
            finish();
        }

    }

    private void gotoVipBuyPage() {
        Intent intent = new Intent();
        intent.setClass(mContext, VIPActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    private void gotoLoginPage(int flag) {
        Intent intent = new Intent();
        intent.setClass(mContext, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // enter always passes 1 as type_flag.
        intent.putExtra("type_flag", flag);
        mContext.startActivity(intent);

    }

}
