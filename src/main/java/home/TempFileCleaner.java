/*
 * View model that deletes temporary image files. clearTempFiles lists the images folder from
 * BitmapFiles, keeps the entries whose names start with temp_, and walks each one bottom-up so a
 * directory's contents are deleted before the directory itself. It also keeps the repository,
 * bitmap handler and call it was built with, and returns the repository through the base accessor.
 */
package home;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.io.FileTreeWalk;
import kotlin.io.FilesKt;
import kotlin.text.StringsKt;

import app.background.BitmapFiles;
import app.base.coroutines.BaseViewModel;
import network.MethodCall;


import ixvelio.app.valvotec.repository.SubscriptionRepository;

public final class TempFileCleaner extends BaseViewModel {
    public final SubscriptionRepository subscriptionRepository;
    public final BitmapFiles bitmapHandler;
    public final MethodCall call;

    public TempFileCleaner(Context context, MethodCall call, BitmapFiles bitmapHandler, SubscriptionRepository subscriptionRepository) {
        super(context, call, bitmapHandler, subscriptionRepository);
        Intrinsics.checkNotNullParameter(subscriptionRepository, "subscriptionRepository");
        Intrinsics.checkNotNullParameter(bitmapHandler, "bitmapHandler");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(call, "call");
        this.subscriptionRepository = subscriptionRepository;
        this.bitmapHandler = bitmapHandler;
        this.call = call;
    }

    public final void clearTempFiles() {
        this.bitmapHandler.getClass();
        // listFiles returns null when the folder is missing or not a directory; the check below
        // then throws instead of looping.
        File[] files = new File(BitmapFiles.getImagesFolder()).listFiles();
        Intrinsics.checkNotNullExpressionValue(files, "File(getImagesFolder()).listFiles()");
        ArrayList arrayList = new ArrayList();
        for (File file : files) {
            String name = file.getName();
            Intrinsics.checkNotNullExpressionValue(name, "it.name");
            // Case-sensitive prefix match: temp_1.png matches, while Temp_1.png and my_temp_1.png
            // do not.
            if (StringsKt.startsWith(name, "temp_", false)) {
                arrayList.add(file);
            }
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            File tempFile = (File) it.next();
            Intrinsics.checkNotNullExpressionValue(tempFile, "it");
            // Walks the temp entry and deletes every file the walk yields
            FileTreeWalk walk = FilesKt.walkBottomUp(tempFile);
            Iterator iterator = walk.iterator();
            outer:
            while (true) {
                // Delete is tried on every file the walk yields, even after one fails, because it
                // runs before result is tested; a failed delete of a file that still exists only
                // clears result.
                boolean result = true;
                while (iterator.hasNext()) {
                    File child = (File) iterator.next();
                    if ((child.delete() || !child.exists()) && result) {
                        continue outer;
                    }
                    result = false;
                }
                break;
            }
        }
    }

    @Override
    public final SubscriptionRepository getSubscriptionRepository() {
        return this.subscriptionRepository;
    }
}
