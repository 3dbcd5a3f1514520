// Stand-in for the Huawei scan plug-in's customized scan screen: only its light view g.
package com.huawei.hms.flutter.scan.customizedview;

import android.view.View;

public class CustomizedViewActivity {
    public View g;
}
