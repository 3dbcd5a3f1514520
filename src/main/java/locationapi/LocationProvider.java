package locationapi;

import com.huawei.location.router.RouterResponse;

/** Serves location requests and the router's responses to them. */
public interface LocationProvider {
    void handleRequest();

    void onRouterResponse(RouterResponse response);
}
