// Stand-in for the Umeng SDK (analytics, common, share and sign-in), which no registry serves: a plain stand-in, not a rebuild.
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
