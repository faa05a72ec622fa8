/*
 * Login info outcome: a success hook with a UserEntity, or a failure hook with a message.
 */
package com.talrevia.voice.lisener;

import com.talrevia.voice.entity.UserEntity;

public interface LoginInfoCallback {

    void loginSucessed(UserEntity userEntity);

    void loginFailed(String s);
}
