// Stand-in for the Huawei location router's status: type, code and reason.
package com.huawei.location.router.entity;

public class StatusInfo {
    public final int statusType;
    public final int statusCode;
    public final String reason;

    public StatusInfo(int statusType, int statusCode, String reason) {
        this.statusType = statusType;
        this.statusCode = statusCode;
        this.reason = reason;
    }
}
