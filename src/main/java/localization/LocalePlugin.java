package localization;

import android.content.Context;

import java.util.Locale;

/** Localization for the Flutter side: the app's context and locale tags. */
public final class LocalePlugin {
    public final Context context;

    public LocalePlugin(Context context) {
        this.context = context;
    }

    /** A locale from a tag such as "fr-FR" or "fr_FR". */
    public static Locale parseLocale(String tag) {
        return Locale.forLanguageTag(tag.replace('_', '-'));
    }
}
