/*
 * Inflates the app's layouts under Robolectric to catch layouts that no longer match the code that
 * uses them. The first test applies the one-argument inflate of every generated binding class to
 * one themed LayoutInflater. It gathers all failures before reporting them together. The second
 * test covers layouts the code inflates by resource id alone: a table pairs each layout with the
 * view ids the code looks up, and each id must be found under the inflated root. Both tests build
 * their inflater the same way, from the application context wrapped in R.style.AppTheme, so a
 * layout behaves alike in either test.
 */
package com.talrevia.voice.databinding;

import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewbinding.ViewBinding;

import com.talrevia.voice.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

/**
 * Every Binding class inflates its own layout: a missing view or a view of another type fails bind().
 */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

    /**
     * Every binding is tried even after one fails, so one run names all broken layouts instead of
     * stopping at the first.
     */
    @Test
    public void everyBindingInflatesItsLayout() {
        // The wrapper gives inflation the AppTheme theme, so attributes a layout takes from the
        // theme can resolve; with the bare application context they may be missing, and those
        // inflations would fail here for a reason unrelated to the binding.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme));
        // Each entry is a generated binding's static inflate(LayoutInflater), which fits
        // Function<LayoutInflater, ViewBinding> because every binding class implements
        // ViewBinding. The list is written out by hand, so a new layout with a binding is only
        // covered once its class is added here; at present it holds 156 entries.
        List<Function<LayoutInflater, ViewBinding>> bindings = Arrays.asList(
                ActivitMainTabItemBinding::inflate,
                ActivityAdAreaSettingBinding::inflate,
                ActivityAdFeedbackSettingBinding::inflate,
                ActivityAdLinkWebviewBinding::inflate,
                ActivityAdNewsWebviewBinding::inflate,
                ActivityAdPesonalSettingBinding::inflate,
                ActivityBindPhoneBinding::inflate,
                ActivityBindWxPageNightBinding::inflate,
                ActivityConetentListDetailItemHindBinding::inflate,
                ActivityConetentListDetailItemMianBinding::inflate,
                ActivityDaySignInBinding::inflate,
                ActivityDrawNativeVideoTtBinding::inflate,
                ActivityExchangeShopBinding::inflate,
                ActivityFeedBackBinding::inflate,
                ActivityFeedBackContactBinding::inflate,
                ActivityFeedBackTipsBinding::inflate,
                ActivityFloatingWinGameGuideBinding::inflate,
                ActivityFloatingWinHuaweiGuideBinding::inflate,
                ActivityFloatingWinMeizuGuideBinding::inflate,
                ActivityFloatingWinOppoEspeciallyBinding::inflate,
                ActivityFloatingWinOppoGuideBinding::inflate,
                ActivityFloatingWinVivoGuideBinding::inflate,
                ActivityFloatingWinXiaomiGuideBinding::inflate,
                ActivityFloatingWindowGuideBinding::inflate,
                ActivityGuidExtra1Binding::inflate,
                ActivityGuidExtra2Binding::inflate,
                ActivityGuidFirstInstallBinding::inflate,
                ActivityLoginByMobileBinding::inflate,
                ActivityMainBinding::inflate,
                ActivityMyCollectionBinding::inflate,
                ActivityPayDealBinding::inflate,
                ActivityPaymentAgreementBinding::inflate,
                ActivityReportBinding::inflate,
                ActivityScrollingBinding::inflate,
                ActivitySearchBinding::inflate,
                ActivitySettingOtherBinding::inflate,
                ActivitySplashAdBinding::inflate,
                ActivityTaskListBinding::inflate,
                ActivityTextToSpeechBinding::inflate,
                ActivityUpdatebindPhoneBinding::inflate,
                ActivityUserGuideBinding::inflate,
                ActivityUserInfoBinding::inflate,
                ActivityUserInfoModifyIntroductBinding::inflate,
                ActivityUserInfoModifyNickNameBinding::inflate,
                ActivityUserProtocolBinding::inflate,
                ActivityUserStatementBinding::inflate,
                ActivityVerifyPhoneBinding::inflate,
                ActivityVipBinding::inflate,
                ActivityVipPageDurationItem2Binding::inflate,
                ActivityVipPageDurationItemBinding::inflate,
                ActivityVipPagePaywayItemBinding::inflate,
                ActivityVipSplashBinding::inflate,
                DialogAdUnlockBinding::inflate,
                DialogBottomSendBinding::inflate,
                DialogBuyResultBinding::inflate,
                DialogCustomerServiceBinding::inflate,
                DialogDelaySendSettingBinding::inflate,
                DialogDelaySettingBinding::inflate,
                DialogDiscountTipsBinding::inflate,
                DialogExchangeConfirmBinding::inflate,
                DialogSendToDelayBtnBinding::inflate,
                DialogSendToHindNightBinding::inflate,
                DialogShareFailureBinding::inflate,
                DialogShareOrBuyVipBinding::inflate,
                DialogShareSuccessBinding::inflate,
                DialogSharedTipsBinding::inflate,
                DialogSharetaskTipBinding::inflate,
                DialogSignExtraBinding::inflate,
                DialogSignExtraSuccessBinding::inflate,
                DigUserInfoModifyIntroductBinding::inflate,
                DownloadConfirmDialogBinding::inflate,
                FeedbackBinding::inflate,
                FeedbackOnlineBinding::inflate,
                FloatWindowDefaultContentItemBinding::inflate,
                FloatWindowDefaultContentViewBinding::inflate,
                FloatWindowDelayTimeBinding::inflate,
                FloatWindowDelayTimeItemBinding::inflate,
                FloatWindowFavListDetialViewBinding::inflate,
                FloatWindowFavListFileItemBinding::inflate,
                FloatWindowFavListViewBinding::inflate,
                FloatWindowFavListViewItemBinding::inflate,
                FloatWindowGuideItemBinding::inflate,
                FloatWindowLayoutBinding::inflate,
                FloatWindowLoginTipsViewBinding::inflate,
                FloatWindowNoCollectionTipBinding::inflate,
                FloatWindowNoRecodeTipBinding::inflate,
                FloatWindowRecodeListBinding::inflate,
                FloatWindowTipsBinding::inflate,
                FloatWindowVipTipsBinding::inflate,
                FragementtCollectionListItemHindBinding::inflate,
                FragentMoreWebviewBinding::inflate,
                FragmentCollectionBinding::inflate,
                FragmentHomeCategoryHeadItemBinding::inflate,
                FragmentHomeCategoryHeadItemTextBinding::inflate,
                FragmentHomeTopviewBinding::inflate,
                FragmentHomeVoicepackageListBinding::inflate,
                FragmentHomeVoicepackageListItemBinding::inflate,
                FragmentHomeVoicepackageListItemNightBinding::inflate,
                FragmentOneScrollLayoutBinding::inflate,
                FragmentOneShortcutBinding::inflate,
                FragmentOneTopviewBinding::inflate,
                FragmentRecodeListBinding::inflate,
                FragmentSearchContentBinding::inflate,
                FragmentSearchContentListItemBinding::inflate,
                FragmentSearchFileBinding::inflate,
                FragmentSearchFileItemBinding::inflate,
                FragmentSettingBinding::inflate,
                FragmentSettingRandomItemBinding::inflate,
                FragmentVoiceRecoderBinding::inflate,
                GridviewItemDiscountVipBinding::inflate,
                HomeMenuItemBinding::inflate,
                ItemAdBinding::inflate,
                ItemAdFlowBinding::inflate,
                ItemDaySignBinding::inflate,
                ItemExchangeGoodsBinding::inflate,
                ItemHotVoiceAdapterBinding::inflate,
                ItemMiddleChildTagBinding::inflate,
                ItemPageTitleLayoutBinding::inflate,
                ItemSendLayoutBinding::inflate,
                ItemTaskBinding::inflate,
                ItemViewPagerTtBinding::inflate,
                ItemVoiceChangeTypeBinding::inflate,
                LayoutAdAreaSettingBinding::inflate,
                LayoutAdFeedbackSettingBinding::inflate,
                LayoutAdPersonalSettingBinding::inflate,
                LayoutItemReportBinding::inflate,
                LayoutItemTextToSpeechBinding::inflate,
                LayoutThirdStatementBinding::inflate,
                ListitemAdDetailBinding::inflate,
                ListitemAdDownloadBtnLayoutBinding::inflate,
                ListitemAdTitleCreativeBtnLayoutBinding::inflate,
                MiddleScrollLayoutBinding::inflate,
                MineAudioListviewItemHindBinding::inflate,
                MineAudioListviewItemMianBinding::inflate,
                PayResultBinding::inflate,
                PaymentAgreementBinding::inflate,
                PaymentAgreementEnterBinding::inflate,
                UmengSocializeOauthDialogBinding::inflate,
                UmengSocializeShareBinding::inflate,
                UserAllowBinding::inflate,
                UserAllowLayoutBinding::inflate,
                UserDelayBinding::inflate,
                UserGuideBinding::inflate,
                UserGuideItemBinding::inflate,
                UserListRandomBinding::inflate,
                UserMainFunctionBinding::inflate,
                UserOpenFloatWindowBinding::inflate,
                UserOpenFloatWindowCheckboxBinding::inflate,
                UserOtherFunctionBinding::inflate,
                UserOtherSettingBinding::inflate,
                UserProtocolBinding::inflate,
                UserStatementBinding::inflate,
                ViewTaskProgressbarBinding::inflate,
                VoiceDetailHeadLayoutBinding::inflate,
                VoiceDetailTopBinding::inflate,
                VoicePackageDetailBinding::inflate);
        // One string per failing binding, in list order; the list stays empty when every binding
        // passes.
        List<String> failures = new ArrayList<>();
        // Each function gets the same inflater; the bindings are not kept, only whether the call
        // returns a non-null root without throwing.
        for (Function<LayoutInflater, ViewBinding> inflate : bindings) {
            try {
                // The one-argument inflate inflates the layout without a parent and then calls
                // bind(), which looks up every view that has an id; the root check only adds a
                // null test on the view that comes back.
                assertNotNull(inflate.apply(inflater).getRoot());
            } catch (RuntimeException | Error e) {
                // A missing view makes bind() throw a NullPointerException, and a view of another
                // class makes it throw a ClassCastException; both are RuntimeExceptions. A null
                // root gives an AssertionError, which is an Error. e.toString() keeps the
                // exception class with its message, which for a missing view names the id.
                failures.add(e.toString());
            }
        }
        // The summary counts failures against the list size: with two broken layouts the message
        // starts "2 of 156 bindings failed:" and then gives their two exception lines, each on its
        // own line.
        if (!failures.isEmpty()) {
            throw new AssertionError(failures.size() + " of " + bindings.size() + " bindings failed:\n"
                    + String.join("\n", failures));
        }
    }

    /** Layouts the code inflates by R.layout alone: each view it looks up by id is there. */
    @Test
    public void layoutsWithoutBindingHoldTheViewsTheCodeFinds() {
        // Built the same way as in the first test, so both tests resolve theme attributes alike.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme));
        // In each row, element 0 is a layout resource and every later element is a view id the
        // code finds in it. A row with only its layout, such as activity_test or the toast
        // layouts, just checks that the layout inflates without throwing. Ids such as
        // tv_user_chat_content appear in several rows because each row is checked against its own
        // root.
        int[][] layouts = {
                {R.layout.activity_test},
                {R.layout.activity_voice_transfer, R.id.back, R.id.voice_change_playBtn, R.id.voice_change_saveBtn, R.id.voice_change_sendBtn, R.id.voice_change_iv, R.id.anim_default, R.id.count_time_tv, R.id.save_progress_ll, R.id.voice_change_filename, R.id.play_status_tv, R.id.recycler_view},
                {R.layout.activity_voicepackage_guid, R.id.activity_user_info_back_iv},
                {R.layout.activity_webview, R.id.ecWebView},
                {R.layout.dialog_ad_toast, R.id.yes, R.id.no, R.id.message, R.id.ad_iv},
                {R.layout.dialog_loading, R.id.mTv},
                {R.layout.dialog_save, R.id.dig_cancelBtn, R.id.dig_saveBtn, R.id.dig_edit_filename},
                {R.layout.dialog_unbind_phone, R.id.tv_unbind_phone, R.id.tv_cancle},
                {R.layout.popup_hint_video, R.id.tv_hint_confirm},
                {R.layout.toast_buy_failure},
                {R.layout.toast_buy_success},
                {R.layout.toast_no_ad},
                {R.layout.toast_video_finish},
                {R.layout.activity_feed_chat, R.id.rl_wx_server, R.id.title_bar, R.id.edt_account_number, R.id.edt_content, R.id.tv_submit, R.id.tv_service_wechat, R.id.tv_service_mobile, R.id.tv_copy_mobile},
                {R.layout.activity_photo_for_online_lib, R.id.sum_pager, R.id.symbol, R.id.viewpager, R.id.position_pager, R.id.layout_bottom, R.id.iv_back},
                {R.layout.activity_play_video, R.id.videoView, R.id.title_bar},
                {R.layout.auto_answer_layout, R.id.tv_humen, R.id.tv_solve, R.id.tv_user_chat_content},
                {R.layout.auto_answer_unknow_layout, R.id.tv_humen, R.id.tv_user_chat_content},
                {R.layout.common_answer_layout, R.id.tv_user_chat_content},
                {R.layout.default_answer_layout, R.id.tv_user_chat_content, R.id.tv_wechat, R.id.tv_wechat_copy, R.id.tv_phone_copy, R.id.tv_phone_num, R.id.tv_chat_time, R.id.tv_chat_server},
                {R.layout.search_answer_layout, R.id.tv_humen_sub, R.id.tv_user_chat_content},
                {R.layout.server_answer_layout, R.id.tv_user_chat_content, R.id.civ_user_headline},
                {R.layout.server_send_photo_layout, R.id.iv_chat_content, R.id.civ_customer_headline, R.id.civ_user_headline},
                {R.layout.server_send_video_layout, R.id.iv_chat_content, R.id.tv_video_time, R.id.civ_customer_headline, R.id.civ_user_headline},
                {R.layout.state_show_layout, R.id.tv_chat_server, R.id.tv_chat_time},
                {R.layout.user_request_layout, R.id.tv_customer_chat_content, R.id.civ_customer_headline},
                {R.layout.user_send_photo_layout, R.id.iv_chat_content, R.id.civ_customer_headline, R.id.iv_chat_progress},
                {R.layout.user_send_video_layout, R.id.iv_chat_content, R.id.civ_customer_headline, R.id.tv_video_time, R.id.iv_chat_progress}
        };
        // Unlike the first test, this loop stops at the first missing view or the first layout
        // that throws, since assertNotNull and inflate fail straight away.
        for (int[] layout : layouts) {
            // With no parent and attachToRoot false, the returned view is the layout's own top
            // view, so findViewById searches exactly that layout's tree, the top view included.
            View root = inflater.inflate(layout[0], null, false);
            // Index 0 holds the layout, so the id checks start at 1.
            for (int i = 1; i < layout.length; i++) {
                // getResourceName turns the ints into package:type/name strings, so a failure
                // reads like package:layout/dialog_save lacks package:id/dig_saveBtn instead of
                // two numbers.
                assertNotNull(root.getResources().getResourceName(layout[0]) + " lacks "
                        + root.getResources().getResourceName(layout[i]), root.findViewById(layout[i]));
            }
        }
    }
}
