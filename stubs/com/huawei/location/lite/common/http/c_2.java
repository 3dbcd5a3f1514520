// Stand-in for the Huawei location kit's HTTP call: keeps its request and client.
package com.huawei.location.lite.common.http;

public class c_2 {
    public final httpcall.HttpRequest request;
    public final a_2 client;

    public c_2(httpcall.HttpRequest request, a_2 client) {
        this.request = request;
        this.client = client;
    }
}
