package com.ironsource.mediationsdk;

import android.app.Activity;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;

/** Stand-in for IronSource's banner view (IronSource is not served): a plain grey box. */
public class IronSourceBannerLayout extends FrameLayout {
    private final ISBannerSize size;
    private LevelPlayBannerListener levelPlayBannerListener;
    boolean destroyed;

    public IronSourceBannerLayout(Activity activity, ISBannerSize size) {
        super(activity);
        this.size = size;
        setBackgroundColor(Color.LTGRAY);
        setMinimumHeight((int) (size.getHeight() * activity.getResources().getDisplayMetrics().density));
    }

    public ISBannerSize getSize() {
        return size;
    }

    public LevelPlayBannerListener getLevelPlayBannerListener() {
        return levelPlayBannerListener;
    }

    public void setLevelPlayBannerListener(LevelPlayBannerListener listener) {
        this.levelPlayBannerListener = listener;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
