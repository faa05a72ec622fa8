/*
 * Runs the daily check-in screen. It loads the check-in entries into a three-column grid, and
 * tapping an entry either checks in directly (status 0) or offers a short-video ad for an extra
 * reward (status 3). Reward results come back through finishCheckin and are shown in one of two
 * dialogs, which may offer a further ad for a doubled reward. The fields checkinId, isFirst and
 * isToday carry state from the tap, through the asynchronous ad and network callbacks, to the
 * dialog that is finally chosen. Visitors who are not logged in are sent through token login
 * first, and every successful login reloads the list.
 */
package com.talrevia.voice.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrevia.voice.R;
import com.talrevia.voice.adapter.DaySignAdapter;
import com.talrevia.voice.base.BaseActivity;
import com.talrevia.voice.engine.TaskEngine;
import com.talrevia.voice.entity.ADEntity;
import com.talrevia.voice.entity.AwardTakenInfo;
import com.talrevia.voice.entity.CheckIn;
import com.talrevia.voice.entity.UserEntity;
import com.talrevia.voice.lisener.AdParamsCallBack;
import com.talrevia.voice.lisener.AwardTakenCallBack;
import com.talrevia.voice.lisener.CheckInCallBack;
import com.talrevia.voice.lisener.LoginInfoCallback;
import com.talrevia.voice.presenter.user.UserContract;
import com.talrevia.voice.presenter.user.UserPresenter;
import com.talrevia.voice.ui.dialog.DialogSignExtra;
import com.talrevia.voice.ui.dialog.DialogSignExtraSuccess;
import com.talrevia.voice.ui.dialog.DialogSignSuccess;
import com.talrevia.voice.utils.ActivityOpenUtil;
import com.talrevia.voice.utils.AdControlerUtils;
import com.talrevia.voice.utils.BeanUtils;
import com.talrevia.voice.utils.LoginInvalidDealUtil;
import com.talrevia.voice.utils.LoginJudge;
import com.talrevia.voice.utils.TipsUtil;
import com.talrevia.voice.utils.TxtUtil;
import com.daldero.library.ad.AdCallbacks;
import com.daldero.library.ad.api.AdManagerHolder;

import java.util.List;

/**
 * 备注：每日签到
 */
public class DaySignActivity extends BaseActivity implements UserContract.VisitorLoginView {

    /**
     * Grid of check-in entries, laid out by the span rule in initRv.
     */
    private RecyclerView recyclerView;
    /**
     * Assigned only in setPresenter; while it is null, visitorLogin returns without doing
     * anything.
     */
    private UserContract.Presenter mPresenter;
    private DaySignAdapter adapter;
    private Activity mContext;
    /**
     * Loading overlay toggled by ctrlProgress. It is looked up in initWidget after initRv, so it
     * is null until then.
     */
    private LinearLayout loadLayout;
    /**
     * Status of the entry last tapped, kept from the tap until the switch that acts on it.
     */
    private int signStatus;
    /**
     * True while the next reward dialog should still offer the doubled-reward video; false once
     * that offer has been taken.
     */
    private boolean isFirst;
    /**
     * Picks the reward dialog in checkinResult: true for a plain check-in (status 0), false for
     * the extra ad check-in (status 3).
     */
    private boolean isToday;
    /**
     * Id of the entry last tapped. The ad's onClose reuses it, so it must not change between
     * starting the ad and the ad closing.
     */
    private int checkinId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_day_sign_in);
        mContext = this;
        init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void init() {
        // The presenter is expected to hand itself back through setPresenter; until it does,
        // mPresenter stays null.
        new UserPresenter(this);
        initWidget();
        addClickListener();
        // Runs after initWidget so that the adapter and loadLayout exist before the list result
        // arrives.
        listCheckin();
    }


    private void initRv() {
        recyclerView = findViewById(R.id.recycler_view);
        // Three columns. Positions 0–2 fill the first row, 3–5 the second, and position 6 takes a
        // whole row of its own.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                //第7项占满一整行(3格)，其余各占1格
                if (position == 6) {
                    return 3;
                } else {
                    return 1;
                }
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new DaySignAdapter(mContext);
        recyclerView.setAdapter(adapter);

        // Runs after the adapter is created, because setRvItemOnClick does nothing while adapter
        // is null.
        setRvItemOnClick();
    }

    private void setIsFrist(boolean frist) {
        isFirst = frist;
    }
    private void setIsToday(boolean isToday) {
        this.isToday = isToday;
    }



    private void setRvItemOnClick() {
        if (adapter != null) {
            adapter.setOnItemClickListener(new DaySignAdapter.OnRecyclerItemClickListener() {
                @Override
                public void onItemClick(int position, List<CheckIn.DataBean> dataBeanList) {

                    // A null entry is ignored before the login check, so tapping it neither logs
                    // in nor checks in.
                    CheckIn.DataBean dataBean = dataBeanList.get(position);
                    if (dataBean == null) {
                        return;
                    }
                    // A visitor is logged in first, and the tap is not replayed afterwards; the
                    // user taps again once visitorLoginSuccess has reloaded the list.
                    if (!LoginJudge.getInstance().isLoginStatus(mContext)) {
                        visitorLogin();
                        return;
                    }
                    // Stored in fields rather than passed along, because the ad path reaches
                    // finishCheckin only later, from the ad's onClose callback.
                    checkinId = dataBean.getId();
                    signStatus = dataBean.getCheckinStatus();
                    switch (signStatus) {
                        // A direct check-in. isFirst is true, so the success dialog will offer the
                        // doubling video; isToday is true, so todaySign is used.
                        case 0:
                            setIsFrist(true);
                            setIsToday(true);
                            finishCheckin(checkinId);
                            break;
                        // Statuses 1 and 2 are accepted and stored, but the tap does nothing else.
                        case 1:
                            break;
                        case 2:
                            break;
                        // Statuses not listed here fall through the switch and do nothing.
                        case 3:
                            signExtra();
                            break;

                    }
                }
            });
        }
    }

    /**
     * Builds the dialog offering a video for the extra check-in. The "X" button only dismisses it,
     * and the watch button starts the ad.
     */
    private void signExtra() {
        DialogSignExtra dialogSignExtra = new DialogSignExtra(mContext);
        dialogSignExtra.setNoOnclickListener("X", new DialogSignExtra.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialogSignExtra.dismiss();
            }
        });
        dialogSignExtra.setYesOnclickListener("立即观看", new DialogSignExtra.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // isToday false sends the result to otherSign, and isFirst true makes that dialog
                // offer a second, doubling video.
                setIsFrist(true);
                setIsToday(false);
                ctrlAd("signed_double", "short_video");
                dialogSignExtra.dismiss();
            }
        });
        // The dialog is shown only when ActivityOpenUtil.getActivity returns true for its context.
        if (ActivityOpenUtil.getInstance().getActivity(dialogSignExtra.getContext())) {
            dialogSignExtra.show();
        }

    }

    private void ctrlAd(String scene, String type) {
        // The overlay shown here is hidden by noAd, by a failed check-in or by any listCheckin
        // result. After a successful ad check-in it stays up until a dialog button reloads the list.
        ctrlProgress(true);
        AdControlerUtils.getInstance(mContext).ctrlAd(scene, type, new ADParamsImp());


    }

    /**
     * The reward is claimed in onClose, after the ad is dismissed. onClick and onAdShow only call
     * their super methods.
     */
    private void initAd(List<ADEntity.DataBean> dataBeanList) {
        new AdManagerHolder().loadAdAndShow(dataBeanList, new AdCallbacks() {
            @Override
            public void onClick(int position) {
                super.onClick(position);
            }

            @Override
            public void onAdShow(int position) {
                super.onAdShow(position);
            }

            @Override
            public void onClose() {
                super.onClose();
                // Uses the checkinId stored at the last tap. For example, tapping entry id 5 with
                // status 3 leads to finishCheckin(5) when the ad closes.
                finishCheckin(checkinId);
            }
        });
    }


    private void listCheckin() {
        TaskEngine.getInstance(mContext).listCheckin(new CheckInCallBack() {
            @Override
            public void failure(String errorMessage) {
                TipsUtil.getInstance().showToast(mContext, errorMessage);
                ctrlProgress(false);
            }

            @Override
            public void success(CheckIn checkIn) {
                // Hidden before the null check, so the overlay clears even when the result is
                // null. A failure shows a toast and also clears the overlay.
                ctrlProgress(false);
                if (checkIn == null) return;
                inflaterRv(checkIn);
            }
        });

    }

    private void inflaterRv(CheckIn checkIn) {
        // The adapter receives the whole list returned by the server; no entries are filtered or
        // reordered here.
        List<CheckIn.DataBean> data = checkIn.getData();
        adapter.setData(data);
    }

    /**
     * Used for both the direct check-in and every ad-based claim. Which dialog follows depends
     * only on isToday and isFirst at the moment the result arrives.
     */
    private void finishCheckin(int id) {
        TaskEngine.getInstance(mContext).finishCheckIn(id, new AwardTakenCallBack() {
            @Override
            public void failure(String errorMessage) {
                TipsUtil.getInstance().showToast(mContext, errorMessage);
                ctrlProgress(false);
            }

            @Override
            public void success(AwardTakenInfo awardTakenInfo) {
                // A null result leaves the loading overlay as it is, because this success path
                // never hides it.
                if (awardTakenInfo == null) return;
                int takeCoinNum = awardTakenInfo.getData().getTakeCoinNum();
                int userCoinNum = awardTakenInfo.getData().getUserCoinNum();
                // Both counts are turned into strings because the dialogs pass them to
                // TxtUtil.setTaskSuccessColor.
                String takeCoinNums = String.valueOf(takeCoinNum);
                String userCoinNums = String.valueOf(userCoinNum);
                checkinResult(takeCoinNums, userCoinNums);
            }
        });
    }

    private void checkinResult(String takeCoinNum, String userCoinNum) {
        if (isToday) {
            todaySign(takeCoinNum, userCoinNum);
        } else {
            otherSign(takeCoinNum, userCoinNum);
        }
    }


    /**
     * Status 0 trace: the first call has isFirst true and offers "观看视频". Watching sets isFirst
     * false, the ad's close claims again, and this method runs a second time with only the "好的"
     * button.
     */
    private void todaySign(String takeCoinNum, String userCoinNum) {
        DialogSignSuccess dialogSignSuccess = new DialogSignSuccess(mContext);
        dialogSignSuccess.setTitle(TxtUtil.setTaskSuccessColor("恭喜您获得", takeCoinNum, "点券,"));
        dialogSignSuccess.setMessage(TxtUtil.setTaskSuccessColor("当前余额为:", userCoinNum, "点券,"));
        // Only while isFirst holds does the dialog get a close view and the video offer; otherwise
        // it just confirms the reward.
        if (isFirst) {
            dialogSignSuccess.setCloseView(true);
            dialogSignSuccess.setYesOnclickListener("观看视频", new DialogSignSuccess.onYesOnclickListener() {

                @Override
                public void onYesClick() {
                    // Cleared before the ad starts, so that the next result for this check-in
                    // shows the plain confirmation rather than another offer.
                    setIsFrist(false);
                    ctrlAd("signed_double", "short_video");
                    dialogSignSuccess.dismiss();
                }
            });
            dialogSignSuccess.setNoOnclickListener("放弃", new DialogSignSuccess.onNoOnclickListener() {

                @Override
                public void onNoClick() {
                    // Declining reloads the list, which also hides any loading overlay left up by
                    // an ad claim.
                    listCheckin();
                    dialogSignSuccess.dismiss();
                }
            });
        } else {
            dialogSignSuccess.setCloseView(false);
            dialogSignSuccess.setNoOnclickListener("好的", new DialogSignSuccess.onNoOnclickListener() {
                @Override
                public void onNoClick() {
                    listCheckin();
                    dialogSignSuccess.dismiss();
                }
            });

        }

        if (ActivityOpenUtil.getInstance().getActivity(dialogSignSuccess.getContext())) {
            dialogSignSuccess.show();
        }
    }



    /**
     * Same branching as todaySign, but built on DialogSignExtraSuccess. It is reached when the
     * status 3 extra ad set isToday to false.
     */
    private void otherSign(String takeCoinNum, String userCoinNum) {
        DialogSignExtraSuccess dialogSignSuccess = new DialogSignExtraSuccess(mContext);
        dialogSignSuccess.setTitle(TxtUtil.setTaskSuccessColor("恭喜您获得", takeCoinNum, "点券,"));
        dialogSignSuccess.setMessage(TxtUtil.setTaskSuccessColor("当前余额为:", userCoinNum, "点券,"));
        if (isFirst) {
            dialogSignSuccess.setCloseView(true);
            dialogSignSuccess.setYesOnclickListener("观看视频", new DialogSignExtraSuccess.onYesOnclickListener() {

                @Override
                public void onYesClick() {
                    setIsFrist(false);
                    ctrlAd("signed_double", "short_video");
                    dialogSignSuccess.dismiss();
                }
            });
            dialogSignSuccess.setNoOnclickListener("放弃", new DialogSignExtraSuccess.onNoOnclickListener() {

                @Override
                public void onNoClick() {
                    listCheckin();
                    dialogSignSuccess.dismiss();
                }
            });
        } else {
            dialogSignSuccess.setCloseView(false);
            dialogSignSuccess.setNoOnclickListener("好的", new DialogSignExtraSuccess.onNoOnclickListener() {
                @Override
                public void onNoClick() {
                    listCheckin();
                    dialogSignSuccess.dismiss();
                }
            });

        }

        if (ActivityOpenUtil.getInstance().getActivity(dialogSignSuccess.getContext())) {
            dialogSignSuccess.show();
        }

    }


    private void addClickListener() {

    }

    private void initWidget() {
        initRv();
        // Found after initRv, so the overlay can only be toggled once the grid and adapter exist.
        loadLayout = findViewById(R.id.progress_layout);

        findViewById(R.id.goto_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the main page and then closes this screen, so going back does not return
                // here.
                ActivityOpenUtil.getInstance().gotoPage(mContext, MainActivity.class);
                finish();
            }
        });
    }

    /**
     * The callback registered on LoginActivity reloads the check-in list after a successful login.
     * A failed login leaves the screen unchanged.
     */
    private void gotoLoginPage() {
        Intent loginIntent = new Intent(mContext, LoginActivity.class);
        mContext.startActivity(loginIntent);
        LoginActivity.setLoginInfoCallback(new LoginInfoCallbackImp());
    }

    /**
     * Token login with login type 0. Its result comes back through visitorLoginSuccess or
     * visitorLoginFailure.
     */
    private void visitorLogin() {
        if (mPresenter == null) return;
        mPresenter.loginByUserToken(mContext, 0);
    }

    /**
     * 登录信息回调
     */
    private class LoginInfoCallbackImp implements LoginInfoCallback {

        @Override
        public void loginSucessed(UserEntity userEntity) {
            listCheckin();
        }

        @Override
        public void loginFailed(String errorMsg) {
        }
    }

    @Override
    public void setPresenter(UserContract.Presenter presenter) {
        // BeanUtils.checkNotNull wraps the incoming presenter before it is stored.
        mPresenter = BeanUtils.checkNotNull(presenter);
    }

    @Override
    public void visitorLoginFailure(int code, String errorMessage, int loginType) {
        String codeTip = String.valueOf(code);
        // These five codes show a toast and open the full login page. Any other code goes to
        // LoginInvalidDealUtil. The text is the code followed directly by the message, so code
        // 1017 with message "x" gives "1017x".
        if (2007 == code || 2008 == code || 2001 == code || 1019 == code || 1017 == code) {
            TipsUtil.getInstance().showToast(mContext, codeTip + errorMessage);
            gotoLoginPage();
        } else {
            LoginInvalidDealUtil.getInstance().dealLoginInvalidCallback(mContext, codeTip + errorMessage);
        }
    }

    @Override
    public void visitorLoginSuccess(UserEntity entity, int loginType) {
        // Only the list is reloaded; the entry tapped before login is not checked in
        // automatically.
        listCheckin();
    }

    @Override
    public void setErrorMessage(int code, String errorMessage) {

    }

    /**
     * Does nothing before loadLayout is found. GONE is used rather than INVISIBLE, so the hidden
     * overlay takes no layout space.
     */
    private void ctrlProgress(boolean isCtrl) {
        if (loadLayout == null) return;
        if (isCtrl) {
            loadLayout.setVisibility(View.VISIBLE);
        } else {
            loadLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Receives the result of AdControlerUtils.ctrlAd. adParams loads and shows the ad, and the
     * claim follows from onClose.
     */
    private class ADParamsImp implements AdParamsCallBack {
        @Override
        public void adParams(String resourceType, List<ADEntity.DataBean> dataBeanList) {
            initAd(dataBeanList);
        }

        @Override
        public void noAd() {
            TipsUtil.getInstance().showToast(mContext, "暂无广告");
            ctrlProgress(false);
        }
    }

}
