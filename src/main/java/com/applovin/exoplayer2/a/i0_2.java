/*
 * Wraps one stored target and a mode, and each of six callbacks casts the target to its own type.
 * The value function returns a completable built from a storage write of the passed rate limits
 * and an update of the limiter's cached limits. The failure listener sends the exception to a
 * deferred callback and finishes it. The task continuation turns a registration reply bundle into
 * an ID or an IOException (mode 4), or records a config activation (any other mode). The remaining
 * methods forward the target to an image click handler, a_2.m or a buffer release.
 */
package com.applovin.exoplayer2.a;

import abtesting.ExperimentException;
import abtesting.ExperimentTracker;

import android.os.Bundle;
import android.view.View;

import com.airbnb.epoxy.v_2;
import com.applovin.exoplayer2.c.i_2;
import com.applovin.exoplayer2.i.k_2;
import com.applovin.exoplayer2.l.p_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import configstore.ConfigCache;
import configstore.ConfigContainer;
import configstore.ConfigStorage;

import imagepicker.PickerEntry;

import inappmessaging.ProtoStorageClient;
import inappmessaging.RateLimitProto;
import inappmessaging.RateLimiterClient;
import inappmessaging.StorageWrite;

import java.io.IOException;

import messaging.RegistrationRpc;

import org.json.JSONArray;
import org.json.JSONException;

import remoteconfig.ConfigActivator;

import ixvelio.app.valvotec.screen.picker.ImagePickerController;

public final class i0_2 implements p_2.a_2, i_2.a_2, OnFailureListener, callables.ValueFunction, Continuation, com.airbnb.epoxy.u0_2 {
    /**
     * Only then reads the mode; every other method ignores it.
     */
    public final int c;
    public final Object d;

    public i0_2(Object target, int mode) {
        c = mode;
        d = target;
    }

    @Override
    public final Object apply(Object value) {
        RateLimiterClient limiterClient = (RateLimiterClient) d;
        RateLimitProto limits = (RateLimitProto) value;
        ProtoStorageClient storage = limiterClient.storage;
        storage.getClass();
        // The write and the cache update are both given the same limits object. The empty consumer
        // fills the peek's middle argument.
        StorageWrite write = new StorageWrite(storage, 0, limits);
        completableops.ActionCompletable writeCompletable = new completableops.ActionCompletable(write);
        inappmessaging.LimitCacheUpdate cacheUpdate = new inappmessaging.LimitCacheUpdate(limiterClient, 2, limits);
        functional.FunctionHelpers.EmptyConsumer emptyConsumer = functional.FunctionHelpers.EMPTY_CONSUMER;
        return new completableops.PeekCompletable(writeCompletable, emptyConsumer, cacheUpdate);
    }

    @Override
    public final void d(v_2 epoxyModel, Object item, View view, int position) {
        ImagePickerController.onImageClick((ImagePickerController) d, (imagepicker.PickerImageModel) epoxyModel,
                (PickerEntry.Image) item, view, position);
    }

    @Override
    public final void invoke(Object listener) {
        a_2.m((b_2.a_2) d, (b_2) listener);
    }

    @Override
    public final void onFailure(Exception exception) {
        deferredops.TaskDeferred.Callback callback = (deferredops.TaskDeferred.Callback) (reactive.ResultEmitter) d;
        // The error is delivered first, and only then is the callback finished.
        callback.onError(exception);
        callback.finish();
    }

    @Override
    public final void releaseOutputBuffer(i_2 buffer) {
        ((com.applovin.exoplayer2.i.d_2) d).a((k_2) buffer);
    }

    @Override
    public final Object then(Task task) throws Exception {
        switch (this.c) {
            case 4:
                RegistrationRpc registrationRpc = (RegistrationRpc) this.d;
                registrationRpc.getClass();
                // If the task failed with an IOException, getResult rethrows it. A null bundle is
                // treated as the service being unavailable.
                Bundle bundle = (Bundle) task.getResult(IOException.class);
                if (bundle == null) {
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
                String registrationId = bundle.getString("registration_id");
                // A registration_id is returned first; failing that, an unregistered value is
                // returned instead. Both success forms yield a String.
                if (registrationId != null || (registrationId = bundle.getString("unregistered")) != null) {
                    return registrationId;
                }
                String error = bundle.getString("error");
                // An error of RST becomes INSTANCE_ID_RESET, and any other error text becomes the
                // exception message. A bundle with no ID and no error ends in
                // SERVICE_NOT_AVAILABLE.
                if ("RST".equals(error)) {
                    throw new IOException("INSTANCE_ID_RESET");
                }
                if (error != null) {
                    throw new IOException(error);
                }
                bundle.toString();
                new Throwable();
                throw new IOException("SERVICE_NOT_AVAILABLE");
            default:
                ConfigActivator activator = (ConfigActivator) this.d;
                activator.getClass();
                // An unsuccessful task returns FALSE and leaves the cache and the stored file
                // untouched.
                if (task.isSuccessful()) {
                    // On success, the activated config task is reset to a null result and the
                    // stored config file is deleted, each under its own lock.
                    ConfigCache cache = activator.activatedConfigs;
                    synchronized (cache) {
                        cache.cachedTask = Tasks.forResult(null);
                    }
                    ConfigStorage configStorage = cache.storage;
                    synchronized (configStorage) {
                        configStorage.context.deleteFile(configStorage.fileName);
                    }
                    // Experiments are replaced only when the task yielded a container and a
                    // tracker exists. A JSON or experiment error still returns TRUE.
                    if (task.getResult() != null) {
                        JSONArray experiments = ((ConfigContainer) task.getResult()).experiments;
                        ExperimentTracker tracker = activator.experimentTracker;
                        if (tracker != null) {
                            try {
                                tracker.replaceExperiments(ConfigActivator.toExperimentList(experiments));
                            } catch (JSONException | ExperimentException ignored) {
                                // experiments that cannot be applied are skipped
                            }
                        }
                    }
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
        }
    }
}
