// Stand-in for the Huawei location kit's HTTP client: keeps its interceptors (a), its client (c) and the shared
// connection pool (d).
package com.huawei.location.lite.common.http;

import java.util.ArrayList;

public class a_2 {
    public static final components.SharedComponent d = new components.SharedComponent(null);
    public ArrayList a;
    public okclient.Client c;
}
