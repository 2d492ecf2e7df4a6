/*
 * Holds two untyped values and, depending on which of its three callbacks runs, casts them to
 * different types and acts on them. As a value function it takes an installation identity and
 * builds a campaign fetch request from the stored stream manager, the stored impression list, and
 * device and app details. It then makes a blocking RPC with a 30 second limit and clamps the
 * returned expiry. As a list click callback it passes the stored controller and background item to
 * the controller's handler, and through invoke it hands the stored values to a_2.K. Callers must
 * store values of the types the invoked method casts to, or a ClassCastException follows.
 */
package com.applovin.exoplayer2.a;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import appcore.AppInstance;

import com.airbnb.epoxy.v_2;
import com.applovin.exoplayer2.l.p_2;
import com.google.protobuf.o;

import inappmessaging.ApiClient;
import inappmessaging.InstallationIdentity;
import inappmessaging.SecurityProviderSetup;
import inappmessaging.ServingClient;

import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import playservices.ServicesNotAvailableException;
import playservices.ServicesRepairableException;

import rpc.TimeLimit;

import ixvelio.app.valvotec.screen.layer.menu.main.LayerItemEpoxyController;

public final class c_2 implements p_2.a_2, callables.ValueFunction, com.airbnb.epoxy.u0_2 {
    /**
     * First stored value: a stream manager, a layer controller or a b_2.a_2, depending on which
     * method reads it.
     */
    public final Object c;
    /**
     * Second stored value: an impression list, a background layer item or an Exception, matching
     * the reading method.
     */
    public final Object d;

    public c_2(Object first, Object second) {
        c = first;
        d = second;
    }

    @Override
    public final Object apply(Object value) {
        inappmessaging.MessageStreamManager manager = (inappmessaging.MessageStreamManager) c;
        sdkserving.ImpressionList impressions = (sdkserving.ImpressionList) d;
        InstallationIdentity identity = (InstallationIdentity) value;
        ApiClient apiClient = manager.apiClient;
        SecurityProviderSetup providerSetup = apiClient.providerInstaller;
        providerSetup.getClass();
        // a failed security provider update is only logged
        try {
            security.ProviderUpdater.installIfNeeded(providerSetup.context);
        } catch (ServicesNotAvailableException e) {
            e.printStackTrace();
        } catch (ServicesRepairableException e) {
            e.printStackTrace();
        }
        // A serving client is taken from the provider on every call, and only its stub's settings
        // and channel are used below.
        ServingClient client = apiClient.clientProvider.get();
        com.google.protobuf.w_2.a_2 requestBuilder = sdkserving.FetchRequest.newBuilder();
        AppInstance app = apiClient.app;
        app.checkAlive();
        String projectNumber = app.options.projectNumber;
        // Every setter on these builders is preceded by s() on the same builder, and each message
        // ends with q(). Keep that pairing when adding fields.
        requestBuilder.s();
        sdkserving.FetchRequest.setProjectNumber((sdkserving.FetchRequest) requestBuilder.d, projectNumber);
        // Campaigns already recorded in the stored impression list go into the request.
        com.google.protobuf.y_2.d_2 seenCampaigns = impressions.getSeenCampaigns();
        requestBuilder.s();
        sdkserving.FetchRequest.setSeenCampaigns((sdkserving.FetchRequest) requestBuilder.d, seenCampaigns);
        com.google.protobuf.w_2.a_2 signalsBuilder = signals.ClientSignals.newBuilder();
        // Signals carry the API level as a string, the default locale in toString form (for
        // example en_US) and the default time zone ID.
        String sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
        signalsBuilder.s();
        signals.ClientSignals.setSdkVersion((signals.ClientSignals) signalsBuilder.d, sdkVersion);
        String locale = Locale.getDefault().toString();
        signalsBuilder.s();
        signals.ClientSignals.setLanguageCode((signals.ClientSignals) signalsBuilder.d, locale);
        String timeZoneId = TimeZone.getDefault().getID();
        signalsBuilder.s();
        signals.ClientSignals.setTimeZone((signals.ClientSignals) signalsBuilder.d, timeZoneId);
        Context context = apiClient.context;
        // Set to 1 if this thread is interrupted while waiting on the fetch, so the finally block
        // can restore the interrupt.
        int interrupted = 0;
        String versionName;
        try {
            // If the lookup of the app's own package throws NameNotFoundException, versionName
            // becomes null. A null or empty name leaves the app version field unset.
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.getMessage();
            versionName = null;
        }
        if (!TextUtils.isEmpty(versionName)) {
            signalsBuilder.s();
            signals.ClientSignals.setAppVersion((signals.ClientSignals) signalsBuilder.d, versionName);
        }
        signals.ClientSignals clientSignals = (signals.ClientSignals) signalsBuilder.q();
        requestBuilder.s();
        sdkserving.FetchRequest.setClientSignals((sdkserving.FetchRequest) requestBuilder.d, clientSignals);
        com.google.protobuf.w_2.a_2 infoBuilder = sdkserving.ClientInfo.newBuilder();
        AppInstance appInstance = apiClient.app;
        appInstance.checkAlive();
        String appId = appInstance.options.appId;
        infoBuilder.s();
        sdkserving.ClientInfo.setAppId((sdkserving.ClientInfo) infoBuilder.d, appId);
        // The installation ID and auth token come from the identity passed to apply. The app ID
        // comes from the app options, read after another liveness check.
        String installationId = identity.getId();
        infoBuilder.s();
        sdkserving.ClientInfo.setInstallationId((sdkserving.ClientInfo) infoBuilder.d, installationId);
        String authToken = identity.getAuthToken().getToken();
        infoBuilder.s();
        sdkserving.ClientInfo.setAuthToken((sdkserving.ClientInfo) infoBuilder.d, authToken);
        sdkserving.ClientInfo clientInfo = (sdkserving.ClientInfo) infoBuilder.q();
        requestBuilder.s();
        sdkserving.FetchRequest.setClientInfo((sdkserving.FetchRequest) requestBuilder.d, clientInfo);
        sdkserving.FetchRequest fetchRequest = (sdkserving.FetchRequest) requestBuilder.q();
        stub.BaseStub baseStub = client.stub;
        TimeUnit unit = TimeUnit.MILLISECONDS;
        rpc.CallSettings settings = baseStub.callSettings;
        settings.getClass();
        if (unit == null) {
            TimeLimit.Clock defaultClock = TimeLimit.CLOCK;
            throw new NullPointerException("units");
        }
        // the fetch call is limited to 30 seconds
        TimeLimit timeLimit = new TimeLimit(unit.toNanos(30000L));
        // The limit goes on settings built from the stub's settings. The baseStub.callSettings
        // field itself is not reassigned.
        rpc.CallSettings.Builder settingsBuilder = rpc.CallSettings.toBuilder(settings);
        settingsBuilder.timeLimit = timeLimit;
        rpc.CallSettings timedSettings = new rpc.CallSettings(settingsBuilder);
        rpc.RpcChannel channel = baseStub.channel;
        util.Checks.checkNotNull(channel, "channel");
        rpc.MethodSpec<sdkserving.FetchRequest, sdkserving.FetchResponse> method = sdkserving.ServingMethods.fetchMethod;
        // The descriptor is built lazily and cached in a static field. The second null check
        // inside the class lock stops two threads from both building it, and once it is set later
        // calls skip the lock.
        if (method == null) {
            synchronized (sdkserving.ServingMethods.class) {
                method = sdkserving.ServingMethods.fetchMethod;
                if (method == null) {
                    rpc.MethodSpec.Kind kind = rpc.MethodSpec.Kind.UNARY;
                    String fullName = rpc.MethodSpec.fullName("google.internal.firebase.inappmessaging.v1.sdkserving.InAppMessagingSdkServing",
                            "FetchEligibleCampaigns");
                    sdkserving.FetchRequest defaultRequest = sdkserving.FetchRequest.getDefaultInstance();
                    o registry = protolite.ProtoMarshalling.extensionRegistry;
                    protolite.ProtoMarshalling.MessageMarshaller requestMarshaller = new protolite.ProtoMarshalling.MessageMarshaller<>(defaultRequest);
                    sdkserving.FetchResponse defaultResponse = sdkserving.FetchResponse.getDefaultInstance();
                    protolite.ProtoMarshalling.MessageMarshaller responseMarshaller = new protolite.ProtoMarshalling.MessageMarshaller<>(defaultResponse);
                    method = new rpc.MethodSpec<>(kind, fullName, requestMarshaller, responseMarshaller, true);
                    sdkserving.ServingMethods.fetchMethod = method;
                }
            }
        }
        Logger logger = stub.StubCalls.logger;
        // In blocking mode the call gets a new waiting executor, and this thread drains that
        // executor until the future is done.
        stub.StubCalls.WaitingExecutor executor = new stub.StubCalls.WaitingExecutor();
        stub.StubCalls.CallMode mode = stub.StubCalls.CallMode.BLOCKING;
        rpc.CallSettings.Builder callBuilder = rpc.CallSettings.toBuilder(timedSettings.withOption(stub.StubCalls.CALL_MODE_OPTION, mode));
        callBuilder.executor = executor;
        rpc.RpcCall call = channel.newCall(method, new rpc.CallSettings(callBuilder));
        Object result;
        try {
            stub.StubCalls.UnaryFuture future = stub.StubCalls.startUnary(call, fetchRequest);
            // An interrupt does not leave the loop. The call is cancelled, the flag is set, and
            // draining goes on until the future completes; getResult then reads it.
            while (!future.isDone()) {
                try {
                    executor.waitAndDrain();
                } catch (InterruptedException e) {
                    interrupted = 1;
                    call.cancel("Thread interrupted", e);
                }
            }
            executor.shutdown();
            result = stub.StubCalls.getResult(future);
        } catch (RuntimeException e) {
            stub.StubCalls.cancelCall(call, e);
            throw null;
        } catch (Error e) {
            stub.StubCalls.cancelCall(call, e);
            throw null;
        } finally {
            // Restores the interrupt status absorbed by the wait loop, whether the fetch returned
            // or threw.
            if (interrupted != 0) {
                Thread.currentThread().interrupt();
            }
        }
        sdkserving.FetchResponse response = (sdkserving.FetchResponse) result;
        long expiration = response.getExpirationMillis();
        timing.TimeSource clock = apiClient.clock;
        long now = clock.now();
        // The expiry is kept only if it lies between one minute and three days ahead, and each
        // bound reads the clock again. Example: with now = 1,000,000 ms, an expiry of 1,030,000 is
        // below the 1,060,000 floor and is replaced. An expiry of 200,000,000 (about 2.3 days
        // ahead) passes both checks and is returned unchanged.
        if (expiration >= TimeUnit.MINUTES.toMillis(1L) + now) {
            long expirationAgain = response.getExpirationMillis();
            long nowAgain = clock.now();
            if (expirationAgain <= TimeUnit.DAYS.toMillis(3L) + nowAgain) {
                return response;
            }
        }
        // an expiry outside the accepted range is reset to one day from now
        com.google.protobuf.w_2.a_2 copyBuilder = (com.google.protobuf.w_2.a_2) response.v(com.google.protobuf.w_2.f_2.NEW_BUILDER);
        copyBuilder.t(response);
        com.google.protobuf.w_2.a_2 responseBuilder = (sdkserving.FetchResponse.Builder) copyBuilder;
        // The replacement uses a fresh clock read: with now = 1,000,000 ms it becomes 87,400,000
        // ms.
        long currentTime = clock.now();
        long newExpiration = TimeUnit.DAYS.toMillis(1L) + currentTime;
        responseBuilder.s();
        sdkserving.FetchResponse.setExpirationMillis((sdkserving.FetchResponse) responseBuilder.d, newExpiration);
        response = (sdkserving.FetchResponse) responseBuilder.q();
        return response;
    }

    /**
     * List click callback: the stored controller and background layer item go to
     * onBackgroundItemClick, along with the model, item view, clicked View and position.
     */
    @Override
    public final void d(v_2 epoxyModel, Object item, View view, int position) {
        LayerItemEpoxyController.onBackgroundItemClick((LayerItemEpoxyController) c, (app.valvotec.layer.BackgroundLayerItem) d,
                (ixvelio.app.valvotec.screen.layer.menu.main.BackgroundItemViewModel) epoxyModel,
                (ixvelio.app.valvotec.screen.layer.menu.main.BackgroundItemView) item, view, position);
    }

    /**
     * The stored values are cast to b_2.a_2 and Exception, and the listener to b_2, before the
     * call to a_2.K.
     */
    @Override
    public final void invoke(Object listener) {
        a_2.K((b_2.a_2) c, (Exception) d, (b_2) listener);
    }
}
