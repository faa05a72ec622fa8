/*
 * Broadcast receiver that, on each connectivity-change action, asks NetUtil for the current status
 * code and passes it to the NetEvent given at construction. With a null listener the status is
 * computed and then dropped; a null action throws inside the try and is only printed.
 */
package com.talrevia.voice.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talrevia.voice.lisener.NetEvent;

/**
 * Description: 网络状态改变广播类<p />
 *
 */
public class NetWorkStateReceiver extends BroadcastReceiver {
    private NetEvent netEvent;

    public NetWorkStateReceiver(NetEvent netEvent){
       this.netEvent = netEvent;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            if (intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                int netCode = NetUtil.getInstance().getNetworkStatus(context);
                if(netEvent == null)return;
                netEvent.onNetChange(netCode);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
