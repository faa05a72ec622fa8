/*
 * Profile update result: modifySuccess carries a UserInfoUpdate, modifyFail carries a message.
 */
package com.talrevia.voice.lisener;

import com.talrevia.voice.entity.UserInfoUpdate;

public interface ModifyInfoCallback {

    void modifySuccess(UserInfoUpdate userInfoUpdate);

    void modifyFail(String s);
}
