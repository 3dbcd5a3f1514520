// Stand-in for Flutter's platform view: a plain Android view.
package io.flutter.plugin.platform;

import android.view.View;

public class h_2 {
    private final View view;

    public h_2(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
