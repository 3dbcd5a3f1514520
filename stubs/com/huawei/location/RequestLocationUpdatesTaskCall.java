// Stand-in for the Huawei location kit's task call: records the response it completes or executes.
package com.huawei.location;

import com.huawei.location.router.RouterResponse;

public class RequestLocationUpdatesTaskCall {
    public RouterResponse completed;
    public RouterResponse executed;

    public void onComplete(RouterResponse response) {
        completed = response;
    }

    public void doExecute(RouterResponse response) {
        executed = response;
    }
}
