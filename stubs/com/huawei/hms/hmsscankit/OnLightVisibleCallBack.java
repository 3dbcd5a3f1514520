// Stand-in for the Huawei scan kit's callback that the scan light shows or hides.
package com.huawei.hms.hmsscankit;

public interface OnLightVisibleCallBack {
    void onVisibleChanged(boolean visible);
}
