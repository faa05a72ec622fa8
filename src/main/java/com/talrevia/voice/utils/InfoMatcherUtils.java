/*
 * Validates and masks user input. It has a password composition check, a mobile-number pattern,
 * and a phone check gated on length that explains failures with a TipsUtil toast, plus masking for
 * bank card and phone numbers. checkTel calls isMobileNO after its own length check; the other
 * methods stand alone.
 */
package com.talrevia.voice.utils;

import android.app.Activity;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InfoMatcherUtils {

    private static InfoMatcherUtils instance = null;

    /**
     * The instance is created on the first call and reused after that.
     */
    public static InfoMatcherUtils getInstance() {
        if (null == instance) {
            instance = new InfoMatcherUtils();
        }
        return instance;
    }

    private InfoMatcherUtils() {
    }

    /**
     * 检测密码是否包含了 数字 字母 等
     */
    public static boolean isContainAll(String password) {
        boolean isDigit = false;// 定义一个boolean值，用来表示是否包含数字
        boolean isLowerCase = false;// 定义一个boolean值，用来表示是否包含小写字母
        boolean isUpperCase = false;// 定义一个boolean值，用来表示是否包含大写字母
        // Each character sets at most one flag, and characters of other kinds are left for the
        // regex to judge.
        for (int i = 0; i < password.length(); i++) {
            if (Character.isDigit(password.charAt(i))) {
                isDigit = true;
            } else if (Character.isLowerCase(password.charAt(i))) {
                isLowerCase = true;
            } else if (Character.isUpperCase(password.charAt(i))) {
                isUpperCase = true;
            }
        }
        // The regex rejects anything outside ASCII letters and digits, so Abc123 passes while
        // Abc12! and abc123 fail; a null password throws NullPointerException at length().
        String regex = "^[a-zA-Z0-9]+$";
        boolean isRight = isDigit && isLowerCase && isUpperCase
                && password.matches(regex);
        return isRight;
    }

    /**
     * 验证手机格式
     */
    public static boolean isMobileNO(String mobiles) {
        // The pattern allows an optional prefix of 0, 86 or 17951, then 1, a second digit from 3
        // to 8 and eight more digits, all anchored by matches(). So 13812345678 matches and
        // 12812345678 doesn't.
        String telRegex = "^(0|86|17951)?(13[0-9]|15[0-9]|16[0-9]|17[0-9]|18[0-9]|14[0-9])[0-9]{8}$";
        Pattern pattern = Pattern.compile(telRegex);
        Matcher matcher = pattern.matcher(mobiles);
        return matcher.matches();
    }

    /**
     * 验证合法手机号码
     */
    public boolean checkTel(Activity activity, String mMobile) {
        boolean isOK = false;
        if (!TextUtils.isEmpty(mMobile)) {
            // Under 11 characters, the method toasts and fails; exactly 11 goes to the regex.
            // Longer input fails without any toast, so prefixed numbers that isMobileNO accepts
            // never pass here.
            if (mMobile.length() < 11) {
                TipsUtil.getInstance().showToast(activity, "手机号不足11位");
            }
            if (mMobile.length() == 11) {
                //进一步验证正则表达式
                if (!InfoMatcherUtils.isMobileNO(mMobile)) {
                    TipsUtil.getInstance().showToast(activity, "手机号不合法");
                } else {
                    isOK = true;
                }
            }
        } else {
            // Null or empty input shows this toast and returns false.
            TipsUtil.getInstance().showToast(activity, "手机号不可为空");
        }
        return isOK;
    }

    //隐藏银行卡号
    public String hideBankcardInfo(String bankcardNum) {
        StringBuilder sb = null;
        if (!TextUtils.isEmpty(bankcardNum)) {
            // Only numbers longer than 11 characters are masked; empty, null or shorter input
            // returns null. Indices 4 to 11 become *, so 6222020200112233 gives 6222********2233.
            if (bankcardNum.length() > 11) {
                sb = new StringBuilder();
                for (int i = 0; i < bankcardNum.length(); i++) {
                    char c = bankcardNum.charAt(i);
                    if (i >= 4 && i <= 11) {
                        sb.append('*');
                    } else {
                        sb.append(c);
                    }
                }
            }
        }
        return sb == null ? null : sb.toString();
    }


    //隐藏手机号等信息
    public String hideInfo(String phone) {
        //隐藏号码
        StringBuilder sb = null;
        if (!TextUtils.isEmpty(phone)) {
            // Input needs more than 6 characters, otherwise the method returns null. Indices 3 to
            // 6 become *, so 13812345678 gives 138****5678.
            if (phone.length() > 6) {
                sb = new StringBuilder();
                for (int i = 0; i < phone.length(); i++) {
                    char c = phone.charAt(i);
                    if (i >= 3 && i <= 6) {
                        sb.append('*');
                    } else {
                        sb.append(c);
                    }
                }
            }
        }
        return sb == null ? null : sb.toString();
    }
}
