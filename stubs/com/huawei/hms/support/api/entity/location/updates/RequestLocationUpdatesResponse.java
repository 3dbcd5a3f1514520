// Stand-in for the Huawei location kit's location-updates response, empty as the file creates it.
package com.huawei.hms.support.api.entity.location.updates;

public class RequestLocationUpdatesResponse {
}
