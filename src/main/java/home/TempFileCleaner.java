package home;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import app.background.BitmapFiles;
import app.base.coroutines.BaseViewModel;
import network.MethodCall;

import ig.k_2;

import ixvelio.app.valvotec.repository.SubscriptionRepository;

public final class TempFileCleaner extends BaseViewModel {
    public final SubscriptionRepository subscriptionRepository;
    public final BitmapFiles bitmapHandler;
    public final MethodCall call;

    public TempFileCleaner(Context context, MethodCall call, BitmapFiles bitmapHandler, SubscriptionRepository subscriptionRepository) {
        super(context, call, bitmapHandler, subscriptionRepository);
        k_2.f(subscriptionRepository, "subscriptionRepository");
        k_2.f(bitmapHandler, "bitmapHandler");
        k_2.f(context, "context");
        k_2.f(call, "call");
        this.subscriptionRepository = subscriptionRepository;
        this.bitmapHandler = bitmapHandler;
        this.call = call;
    }

    @Override
    public final void clearTempFiles() {
        this.bitmapHandler.getClass();
        // listFiles returns null if the folder is missing or unreadable; the check on the next
        // line then fails.
        File[] files = new File(BitmapFiles.getImagesFolder()).listFiles();
        k_2.e(files, "File(getImagesFolder()).listFiles()");
        ArrayList arrayList = new ArrayList();
        for (File file : files) {
            String name = file.getName();
            k_2.e(name, "it.name");
            // Only entries whose name starts with "temp_" are removed; other files in the folder
            // are kept.
            if (qg.j_2.z(name, "temp_", false)) {
                arrayList.add(file);
            }
        }
        // Matches are collected first, so deletion does not disturb the listing being scanned.
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            File tempFile = (File) it.next();
            k_2.e(tempFile, "it");
            // Walks the temp entry and deletes every file the walk yields
            fg.a_2 walk = new fg.a_2(tempFile);
            wf.b_2 iterator = walk.new b_2();
            outer:
            while (true) {
                boolean result = true;
                while (iterator.hasNext()) {
                    File child = (File) iterator.next();
                    // A file already gone counts as deleted; after the first failure result stays
                    // false and the remaining files are still tried.
                    if ((child.delete() || !child.exists()) && result) {
                        continue outer;
                    }
                    result = false;
                }
                // Leaves after the walk is exhausted; a failed delete is not reported to the
                // caller.
                break;
            }
        }
    }

    @Override
    public final SubscriptionRepository getSubscriptionRepository() {
        return this.subscriptionRepository;
    }
}
