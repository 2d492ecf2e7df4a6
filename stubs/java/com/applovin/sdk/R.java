// Stand-in: the resource class of the AppLovin SDK (not served here), with the attrs that
// app/util/CommonUtils reads through it. As in an Android build, a library's R carries the app's values.
package com.applovin.sdk;

public final class R {
    public static final class attr {
        public static int backgroundTint = ixvelio.app.valvotec.R.attr.backgroundTint;
        public static int backgroundTintMode = ixvelio.app.valvotec.R.attr.backgroundTintMode;
        public static int buttonTint = ixvelio.app.valvotec.R.attr.buttonTint;
        public static int closeIcon = ixvelio.app.valvotec.R.attr.closeIcon;
        public static int elevation = ixvelio.app.valvotec.R.attr.elevation;
        public static int fontFamily = ixvelio.app.valvotec.R.attr.fontFamily;
        public static int fontVariationSettings = ixvelio.app.valvotec.R.attr.fontVariationSettings;
        public static int icon = ixvelio.app.valvotec.R.attr.icon;
        public static int iconTint = ixvelio.app.valvotec.R.attr.iconTint;
        public static int iconTintMode = ixvelio.app.valvotec.R.attr.iconTintMode;
        public static int lineHeight = ixvelio.app.valvotec.R.attr.lineHeight;
        public static int textAllCaps = ixvelio.app.valvotec.R.attr.textAllCaps;
        public static int textLocale = ixvelio.app.valvotec.R.attr.textLocale;
    }
}
