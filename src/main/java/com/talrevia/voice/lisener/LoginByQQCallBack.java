/*
 * Login result for this route: success gives a UserEntity, failure gives a message.
 */
package com.talrevia.voice.lisener;

import com.talrevia.voice.entity.UserEntity;

public interface LoginByQQCallBack {


    void success(UserEntity userEntity);

    void failure(String s);
}
