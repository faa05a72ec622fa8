/*
 * Order query result: success carries an OrderStatus, failure carries a message string.
 */
package com.talrevia.voice.lisener;

import com.talrevia.voice.entity.OrderStatus;

public interface QueryOrderCallBack {

    void success(OrderStatus orderStatus );

    void failure(String msg);
}
