/*
 * Reports whether a usable SIM is present. getCurrentSimState asks TelephonyManager for the SIM
 * state and returns a new SimState whose flag is true only when that state is ready and both the
 * network operator code and name are non-empty.
 */
package com.talrevia.voice.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

public class SimState {
    //sim卡是否存在
    private boolean simState;

    public boolean isSimState() {
        return simState;
    }


    public void setSimState(boolean simState) {
        this.simState = simState;
    }

    public SimState(){}

    public static SimState getCurrentSimState(Context context){
        SimState sim = new SimState();
        TelephonyManager telephony = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephony.SIM_STATE_READY == telephony.getSimState()) {//获得SIM卡的状态
            String operator = telephony.getNetworkOperator();//获得运营商信息
            String carrier = telephony.getNetworkOperatorName();

            // Absent and every other non-ready state give false, and so does a ready SIM whose
            // operator code or name is still empty.
            if (!operator.equals("")&&!carrier.equals("")){
                sim.setSimState(true);
            }else {
                sim.setSimState(false);
            }
        } else if (telephony.SIM_STATE_ABSENT == telephony.getSimState()) {//SIM卡被拔出的状态
            sim.setSimState(false);
        }else{
            sim.setSimState(false);
        }
        return sim;
    }

}
