/*
 * Favourite deletion result: success carries an int, fail carries a message string.
 */
package com.talrevia.voice.lisener;

public interface DeleteFavCallBack {

    void success(int i);

    void fail(String s);
}
