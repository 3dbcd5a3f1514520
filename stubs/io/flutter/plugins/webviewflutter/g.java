// Stand-in for the web-view plug-in's platform-view factory: decodes creation arguments with a and creates a
// platform view around a plain View.
package io.flutter.plugins.webviewflutter;

import android.content.Context;
import android.view.View;

import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.platform.h_2;

public class g {
    public final MessageCodec a;
    private final Context context;

    public g(Context context, MessageCodec codec) {
        this.context = context;
        a = codec;
    }

    public h_2 a(Object args) {
        return new h_2(new View(context));
    }
}
