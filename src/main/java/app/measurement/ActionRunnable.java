/*
 * Runs one of many unrelated deferred actions chosen by kind, using the two untyped fields payload
 * and target as that action's operands. run() switches on kind. Kind 15 hands off to initialize(),
 * the long start-up routine for the k0_2 held in target. The other branches finish work handed
 * back from elsewhere: trigger registration, connection and sign-in results, billing callbacks,
 * list-diff dispatch, consent and session-id requests, service messages, coroutine resumption and
 * Task continuations. Callers must pair each kind with a payload and target of the types its
 * branch casts to, and only kind 0 has a custom toString.
 */
package app.measurement;

import C4.p_2;
import C4.x_2;

import D4.A_2;
import D4.M_2;
import D4.i;
import D4.t_2;

import G9.e_2;

import I2.H_2;

import N1.q_2;

import O0.l_2;

import P5.c_2;

import U6.g_2;

import V4.A0_2;
import V4.B0_2;
import V4.D0_2;
import V4.F0_2;
import V4.F1_2;
import V4.J0_2;
import V4.K_2;
import V4.L0_2;
import V4.M0_2;
import V4.P;
import V4.Q_2;
import V4.S_2;
import V4.V0_2;
import V4.X0_2;
import V4.Y0_2;
import V4.a0_2;
import V4.b0_2;
import V4.d_2;
import V4.f1_2;
import V4.h0_2;
import V4.j1_2;
import V4.k0_2;
import V4.m_2;
import V4.n0_2;
import V4.n_2;
import V4.o0_2;
import V4.o_2;
import V4.p1;
import V4.v0_2;
import V4.v1_2;
import V4.w_2;
import V4.x0_2;
import V4.y0_2;
import V4.y1_2;

import X4.f_2;

import kotlinx.coroutines.CoroutineDispatcher;

import Z4.j;

import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.util.Consumer;

import com.google.android.gms.internal.measurement.G_2;
import com.google.android.gms.internal.measurement.I1_2;
import com.google.android.gms.internal.measurement.J_2;
import com.google.android.gms.internal.measurement.L;
import com.google.android.gms.internal.measurement.V_2;
import com.google.android.gms.internal.measurement.c0_2;
import com.google.android.gms.internal.measurement.c4;
import com.google.android.gms.internal.play_billing.h_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.tasks.Task;

import java.security.SecureRandom;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

/**
 * A single Runnable type that serves many callbacks. The constructor fixes kind, and run() casts
 * payload and target to whatever types that kind's branch expects. A mismatched pair therefore
 * fails with a ClassCastException when run() executes, not when the object is built.
 */
public final class ActionRunnable implements Runnable
{
    // Selects which action run() performs.
    public final int kind;
    /**
     * First operand of the selected action. Its type depends on kind: for example a D0_2 config
     * for kind 15, a Future for kind 6, or a Consumer for kind 12.
     */
    public Object payload;
    /**
     * Second operand, also typed by kind: the k0_2 being initialised for kind 15, an optional
     * Runnable run after cancellation for kind 6, or the value given to the Consumer for kind 12.
     */
    public Object target;


    /**
     * Leaves payload and target null. They must be assigned through the public fields before run()
     * reaches a branch that dereferences them.
     */
    public ActionRunnable(int kind)
    {
        this.kind = kind;
    }


    /**
     * General form, taking its arguments in the order kind, payload, target.
     */
    public ActionRunnable(int kind, Object payload, Object target)
    {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }


    /**
     * Stores the same two fields as the three-argument form, but takes target first and payload
     * second, so swapping the arguments swaps the operands.
     */
    public ActionRunnable(Object target, Object payload, int kind, boolean flag)
    {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }


    /**
     * Fixes kind to 14, the install-referrer branch. The J_2 service is stored as payload and the
     * first S3.b_2 argument as target.
     */
    public ActionRunnable(S3.b_2 connection, J_2 service, S3.b_2 ignoredConnection)
    {
        this.kind = 14;
        this.payload = service;
        this.target = connection;
    }


    /**
     * Start-up sequence for the k0_2 in target, driven by the D0_2 in payload. It builds and
     * attaches component objects, initialises the F1_2, a0_2 and K_2 parts once each, and logs the
     * collection state. It then seeds consent and DMA settings, and finally either reports why
     * uploading is impossible or reconciles stored app ids and queues the first service request.
     * Each of the three guarded blocks throws IllegalStateException if its i flag is already true,
     * so a second run on the same instance fails.
     */
    private final void initialize()
    {
        k0_2 measurement = (k0_2) target;
        h0_2 worker = measurement.y;
        k0_2.i(worker);
        worker.H();
        // Components are created and stored on measurement in this order: o_2 into K, K_2 into L,
        // V4.J_2 into I, Y0_2 into J. The identity block further down reads measurement.L, so
        // these assignments must stay ahead of it.
        o_2 component = new o_2(measurement);
        component.J();
        measurement.K = component;
        D0_2 config = (D0_2) payload;
        // The config's f value becomes the identity's x field. At the same time E is reset to 0
        // and F is cleared, and only then is M() called.
        long configValue = config.f;
        K_2 identity = new K_2(measurement);
        identity.E = 0L;
        identity.F = null;
        identity.x = configValue;
        identity.M();
        measurement.L = identity;
        V4.J_2 localStore = new V4.J_2(measurement);
        localStore.M();
        measurement.I = localStore;
        Y0_2 serviceClient = new Y0_2(measurement);
        serviceClient.M();
        measurement.J = serviceClient;
        F1_2 utils = measurement.A;
        // Guard against a second initialisation: i is set to true only at the end of this block.
        if(utils.i)
        {
            throw new IllegalStateException("Can't initialize twice");
        }
        utils.H();
        // A SecureRandom draw of zero is treated as unusable and retried once. If the retry is
        // also zero, only a message is logged before the value is stored in t.
        Random random = new SecureRandom();
        long nextLong = random.nextLong();
        if(nextLong == 0L)
        {
            nextLong = random.nextLong();
            if(nextLong == 0L)
            {
                utils.b().y.g("Utils falling back to Random for random id");
            }
        }
        utils.t.set(nextLong);
        ((k0_2) utils.e).V.incrementAndGet();
        // V is incremented before i is set, so each completed component init adds one to the
        // count. Later, measurement.T is compared with that count to detect parts that were never
        // initialised.
        utils.i = true;
        a0_2 prefs = measurement.w;
        if(prefs.i)
        {
            throw new IllegalStateException("Can't initialize twice");
        }
        if(!(prefs.I = (prefs.s = ((k0_2) prefs.e).d.getSharedPreferences("com.google.android.gms.measurement.prefs", 0))
                .getBoolean("has_been_opened", false)))
        {
            SharedPreferences.Editor editor = prefs.s.edit();
            editor.putBoolean("has_been_opened", true);
            editor.apply();
        }
        // Math.max clamps a negative configured window to 0. The resulting value and the three
        // health_monitor key names are placed on a new b0_2, which is attached to prefs as v
        // before this block's count and flag are updated.
        long max = Math.max(0L, ((Long) w_2.d.a(null)).longValue());
        b0_2 healthMonitor = new b0_2();
        healthMonitor.t = prefs;
        A_2.d("health_monitor");
        A_2.a(max > 0L);
        healthMonitor.e = "health_monitor:start";
        healthMonitor.i = "health_monitor:count";
        healthMonitor.s = "health_monitor:value";
        healthMonitor.d = max;
        prefs.v = healthMonitor;
        ((k0_2) prefs.e).V.incrementAndGet();
        prefs.i = true;
        K_2 appIdentity = measurement.L;
        if(appIdentity.i)
        {
            throw new IllegalStateException("Can't initialize twice");
        }
        // From here the K_2 block gathers the package name, installer, version and app ids from
        // the owning context, then sets its own i flag.
        k0_2 owner = (k0_2) appIdentity.e;
        Context context = owner.d;
        String customPackage = owner.H;
        String packageName = context.getPackageName();
        Context appContext = owner.d;
        PackageManager packageManager = appContext.getPackageManager();
        String fallbackAppId = "";
        String installer = "unknown";
        String versionName = "Unknown";
        int versionCode = Integer.MIN_VALUE;
        // Without a PackageManager, the installer stays unknown, the version stays Unknown with
        // code Integer.MIN_VALUE, and only a warning is logged.
        if(packageManager == null)
        {
            P logger = appIdentity.b();
            Q_2 appIdValue = P.L(packageName);
            logger.v.f(appIdValue, "PackageManager is null, app identity information might be inaccurate. appId");
        }
        else
        {
            try
            {
                installer = packageManager.getInstallerPackageName(packageName);
            }
            catch(IllegalArgumentException e)
            {
                P logger = appIdentity.b();
                Q_2 appIdValue = P.L(packageName);
                logger.v.f(appIdValue, "Error retrieving app installer package name. appId");
            }
            // Installer normalisation: a null name becomes manual_install, and com.android.vending
            // is replaced by an empty string. Any other installer name is kept as returned. For
            // example, a sideloaded app with no installer gets manual_install.
            if(installer == null)
            {
                installer = "manual_install";
            }
            else if("com.android.vending".equals(installer))
            {
                installer = "";
            }
            String appName = "Unknown";
            try
            {
                PackageInfo packageInfo = packageManager.getPackageInfo(appContext.getPackageName(), 0);
                if(packageInfo != null)
                {
                    CharSequence applicationLabel = packageManager.getApplicationLabel(packageInfo.applicationInfo);
                    appName = !TextUtils.isEmpty(applicationLabel) ? applicationLabel.toString() : "Unknown";
                    versionName = packageInfo.versionName;
                    versionCode = packageInfo.versionCode;
                }
            }
            catch(PackageManager.NameNotFoundException e)
            {
                P logger = appIdentity.b();
                Q_2 appIdValue = P.L(packageName);
                logger.v.h("Error retrieving package info. appId, appName", appIdValue, appName);
            }
        }
        appIdentity.s = packageName;
        appIdentity.v = installer;
        appIdentity.t = versionName;
        appIdentity.u = versionCode;
        appIdentity.w = 0L;
        String overrideAppId = owner.e;
        // The override id in owner.e is used only when it is non-empty and owner.i equals am.
        // useOverride is 1 in that case and 0 otherwise.
        int useOverride = !TextUtils.isEmpty(overrideAppId) && "am".equals(owner.i) ? 1 : 0;
        // owner.l() returns a state code. Codes 1 through 8 each log their own reason, and any
        // other value also logs an invalid-state error.
        int state = owner.l();
        switch(state)
        {
            case 0:
                appIdentity.b().D.g("App measurement collection enabled");
                break;
            case 1:
                appIdentity.b().B.g("App measurement deactivated via the manifest");
                break;
            case 2:
                appIdentity.b().D.g("App measurement deactivated via the init parameters");
                break;
            case 3:
                appIdentity.b().B.g("App measurement disabled by setAnalyticsCollectionEnabled(false)");
                break;
            case 4:
                appIdentity.b().B.g("App measurement disabled via the manifest");
                break;
            case 5:
                appIdentity.b().D.g("App measurement disabled via the init parameters");
                break;
            case 6:
                appIdentity.b().A
                        .g("App measurement deactivated via resources. This method is being deprecated. Please refer to https://firebase.google.com/support/guides/disable-analytics");
                break;
            case 7:
                appIdentity.b().B.g("App measurement disabled via the global data collection setting");
                break;
            case 8:
                appIdentity.b().B.g("App measurement disabled due to denied storage consent");
                break;
            default:
                appIdentity.b().B.g("App measurement disabled");
                appIdentity.b().w.g("Invalid scion state in identity");
                break;
        }
        // Only state 0 enables collection. For any other code the enabled message below is
        // skipped, but the remaining identity fields are still filled.
        int collectionEnabled = state == 0 ? 1 : 0;
        // B and C start as empty strings. C takes the override id when allowed, and B is then
        // filled from the google_app_id string resource.
        appIdentity.B = "";
        appIdentity.C = "";
        if(useOverride != 0)
        {
            appIdentity.C = overrideAppId;
        }
        try
        {
            Resources resources = appContext.getResources();
            // The resource is looked up in customPackage when that is non-empty, otherwise in the
            // package returned by B0_2.b. An identifier of 0 means no such resource exists and
            // yields null.
            int identifier = resources.getIdentifier("google_app_id", "string",
                    !TextUtils.isEmpty(customPackage) ? customPackage : B0_2.b(appContext));
            String googleAppId;
            if(identifier != 0)
            {
                try
                {
                    googleAppId = resources.getString(identifier);
                }
                catch(Resources.NotFoundException e)
                {
                    googleAppId = null;
                }
            }
            else
            {
                googleAppId = null;
            }
            // A missing google_app_id leaves B at fallbackAppId. Only a present google_app_id
            // triggers the admob_app_id lookup, and that lookup overwrites C even when it resolves
            // to null.
            appIdentity.B = !TextUtils.isEmpty(googleAppId) ? googleAppId : fallbackAppId;
            if(!TextUtils.isEmpty(googleAppId))
            {
                Resources admobResources = appContext.getResources();
                int admobIdentifier = admobResources.getIdentifier("admob_app_id", "string",
                        TextUtils.isEmpty(customPackage) ? B0_2.b(appContext) : customPackage);
                String admobAppId;
                if(admobIdentifier != 0)
                {
                    try
                    {
                        admobAppId = admobResources.getString(admobIdentifier);
                    }
                    catch(Resources.NotFoundException e)
                    {
                        admobAppId = null;
                    }
                }
                else
                {
                    admobAppId = null;
                }
                appIdentity.C = admobAppId;
            }
            // The enabled message shows B, or C when B is empty.
            if(collectionEnabled != 0)
            {
                appIdentity.b().D
                        .h("App measurement enabled for app package, google app id", appIdentity.s,
                        TextUtils.isEmpty(appIdentity.B) ? appIdentity.C : appIdentity.B);
            }
        }
        catch(IllegalStateException e)
        {
            // An IllegalStateException anywhere in the resource lookups is logged here. B and C
            // then keep whatever values they already hold.
            P logger = appIdentity.b();
            Q_2 appIdValue = P.L(packageName);
            logger.v.h("Fetching Google App Id failed with exception. appId", appIdValue, e);
        }
        // y is cleared first and reassigned below only if the safelist passes the checks.
        appIdentity.y = null;
        d_2 ownerSettings = owner.v;
        A_2.d("analytics.safelisted_events");
        // The metadata key holds a string-array resource id. A null bundle, a missing key or a
        // missing resource each leave the safelist null.
        BaseBundle metadata = ownerSettings.L();
        Integer safelistResource;
        if(metadata == null)
        {
            ownerSettings.b().v.g("Failed to load metadata: Metadata bundle is null");
            safelistResource = null;
        }
        else if(metadata.containsKey("analytics.safelisted_events"))
        {
            safelistResource = metadata.getInt("analytics.safelisted_events");
        }
        else
        {
            safelistResource = null;
        }
        List safelist;
        if(safelistResource != null)
        {
            try
            {
                String[] stringArray = ((k0_2) ownerSettings.e).d.getResources().getStringArray(safelistResource);
                if(stringArray != null)
                {
                    safelist = Arrays.asList(stringArray);
                }
                else
                {
                    safelist = null;
                }
            }
            catch(Resources.NotFoundException e)
            {
                ownerSettings.b().v.f(e, "Failed to load string array from metadata: resource not found");
                safelist = null;
            }
        }
        else
        {
            safelist = null;
        }
        // The safelist is only stored when it is absent or every entry is a valid event name.
        safelistCheck:
        {
            safelistValid:
            {
                if(safelist != null)
                {
                    // An empty list is logged and skipped via break safelistCheck, so y stays
                    // null.
                    if(safelist.isEmpty())
                    {
                        appIdentity.b().A.g("Safelisted event list is empty. Ignoring");
                        break safelistCheck;
                    }
                    // Each entry is checked with E0. The first name that fails exits through break
                    // safelistCheck and skips the assignment, while running out of entries exits
                    // through break safelistValid and reaches the store. For example, with entries
                    // a and bad, where bad fails E0, y stays null.
                    Iterator iterator = safelist.iterator();
                    String eventName;
                    do
                    {
                        if(!iterator.hasNext())
                        {
                            break safelistValid;
                        }
                        eventName = (String) iterator.next();
                    }
                    while(appIdentity.G().E0("safelisted event", eventName));
                    break safelistCheck;
                }
            }
            appIdentity.y = safelist;
        }
        // A is 1 only when a PackageManager exists and J4.a_2.s(appContext) returns true;
        // otherwise it is 0.
        if(packageManager != null)
        {
            appIdentity.A = J4.a_2.s(appContext) ? 1 : 0;
        }
        else
        {
            appIdentity.A = 0;
        }
        // The identity block counts itself in V and sets its guard flag last, matching the other
        // two blocks.
        owner.V.incrementAndGet();
        appIdentity.i = true;
        P log = measurement.x;
        k0_2.i(log);
        // The version logged here is the fixed value 106000.
        Long version = 106000L;
        S_2 infoLog = log.B;
        infoLog.f(version, "App measurement initialized, version");
        k0_2.i(log);
        infoLog.g("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
        String appId = identity.O();
        // The debug-mode hints are logged only when measurement.e is empty. I0 compares the app id
        // with settings.s to choose between the disable text and the enable text, which contains
        // the app id.
        boolean emptyOverride = TextUtils.isEmpty(measurement.e);
        d_2 settings = measurement.v;
        if(emptyOverride)
        {
            if(utils.I0(appId, settings.s))
            {
                k0_2.i(log);
                infoLog.g("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
            }
            else
            {
                k0_2.i(log);
                infoLog.g("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app "
                        + appId);
            }
        }
        k0_2.i(log);
        log.C.g("Debug-level message logging enabled");
        // A mismatch between T and V is only logged with both numbers and does not stop start-up.
        // For example, T of 6 with V of 5 logs 6 and 5.
        int expectedCount = measurement.T;
        AtomicInteger initializedCount = measurement.V;
        if(expectedCount != initializedCount.get())
        {
            k0_2.i(log);
            Integer expected = measurement.T;
            Integer actual = initializedCount.get();
            log.v.h("Not all components initialized", expected, actual);
        }
        // M is set before the remaining steps, which run after H() is called on the object in y.
        measurement.M = true;
        c0_2 initParams = config.g;
        h0_2 mainWorker = measurement.y;
        k0_2.i(mainWorker);
        mainWorker.H();
        c4.a();
        // Registration happens only when flag H0 is set and Q0() returns 1. On API 33 and above,
        // flags value 2 is passed, which is Context.RECEIVER_EXPORTED; older releases take the
        // overload argument 0.
        if(settings.S(null, w_2.H0))
        {
            k0_2.g(utils);
            utils.H();
            if(utils.Q0() == 1L)
            {
                utils.H();
                IntentFilter filter = new IntentFilter();
                filter.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
                k0_2 utilsOwner = (k0_2) utils.e;
                S3.d_2 receiver = new S3.d_2(utilsOwner);
                Context receiverContext = utilsOwner.d;
                if(Build.VERSION.SDK_INT >= 33)
                {
                    receiverContext.registerReceiver(receiver, filter, null, null, 2);
                }
                else
                {
                    receiverContext.registerReceiver(receiver, filter, null, null, 0);
                }
                utils.b().C.g("Registered app receiver");
            }
        }
        k0_2.g(prefs);
        // consent starts as the stored y0_2 from prefs and is replaced below when one of the
        // defaults applies.
        y0_2 consent = prefs.R();
        A0_2 adStorageDefault = settings.O("google_analytics_default_allow_ad_storage", false);
        A0_2 analyticsStorageDefault = settings.O("google_analytics_default_allow_analytics_storage", false);
        A0_2 uninitialized = A0_2.UNINITIALIZED;
        x0_2 analyticsStorage = x0_2.ANALYTICS_STORAGE;
        long startTime = measurement.W;
        F0_2 frontend = measurement.E;
        y0_2 initialConsent;
        // Manifest defaults are used when either storage default is not UNINITIALIZED and
        // y0_2.h(-10, stored consent_source) is true. A missing consent_source reads as 100. Both
        // defaults are then packed into a y0_2 with source -10.
        if((adStorageDefault != uninitialized || analyticsStorageDefault != uninitialized)
                && y0_2.h(-10, prefs.P().getInt("consent_source", 100)))
        {
            EnumMap map = new EnumMap<>(x0_2.class);
            map.put(x0_2.AD_STORAGE, adStorageDefault);
            map.put(analyticsStorage, analyticsStorageDefault);
            initialConsent = new y0_2(map, -10);
        }
        else
        {
            // When an app id is present and the stored source is 0, 10, 30 or 40, T is called at
            // once with an empty source -10 consent (last argument false) and no default is
            // returned. With no app id, consent from the init parameters is tried instead.
            paramsConsent:
            {
                noConsent:
                {
                    if(!TextUtils.isEmpty(measurement.o().P()))
                    {
                        int source = consent.b;
                        if(source == 0 || source == 30 || source == 10 || source == 30 || source == 30 || source == 40)
                        {
                            k0_2.h(frontend);
                            frontend.T(new y0_2(-10), startTime, false);
                            break noConsent;
                        }
                    }
                    // Init-parameter consent uses source 30 and is accepted only when at least one
                    // of its values is not UNINITIALIZED. For example, a bundle leaving every
                    // storage type UNINITIALIZED falls through to null.
                    if(TextUtils.isEmpty(measurement.o().P()) && initParams != null)
                    {
                        Bundle paramsBundle = initParams.v;
                        if(paramsBundle != null && y0_2.h(30, prefs.P().getInt("consent_source", 100)))
                        {
                            initialConsent = y0_2.b(30, paramsBundle);
                            Iterator iterator = initialConsent.a.values().iterator();
                            do
                            {
                                if(!iterator.hasNext())
                                {
                                    break noConsent;
                                }
                            }
                            while((A0_2) iterator.next() == uninitialized);
                            break paramsConsent;
                        }
                    }
                }
                initialConsent = null;
            }
        }
        // A chosen default is written with T(..., true) and then also becomes the consent passed
        // to S, which runs in every case.
        if(initialConsent != null)
        {
            k0_2.h(frontend);
            frontend.T(initialConsent, startTime, true);
            consent = initialConsent;
        }
        k0_2.h(frontend);
        frontend.S(consent);
        prefs.H();
        // dmaSource is the source field a of the stored DMA settings string, as parsed by n_2.b.
        int dmaSource = n_2.b(prefs.P().getString("dma_consent_settings", null)).a;
        A0_2 adPersonalizationDefault = settings.O("google_analytics_default_allow_ad_personalization_signals", true);
        if(adPersonalizationDefault != uninitialized)
        {
            k0_2.i(log);
            log.D.f(adPersonalizationDefault, "Default ad personalization consent from Manifest");
        }
        A0_2 adUserDataDefault = settings.O("google_analytics_default_allow_ad_user_data", true);
        k0_2 frontendOwner = (k0_2) frontend.e;
        // DMA defaults follow a similar order. First comes a manifest ad-user-data default at
        // source -10, when y0_2.h(-10, dmaSource) is true. Next, an empty source -10 setting is
        // used when an app id exists and the stored source is 0 or 30. Last, init-parameter DMA at
        // source 30 is tried.
        if(adUserDataDefault != uninitialized && y0_2.h(-10, dmaSource))
        {
            k0_2.h(frontend);
            EnumMap map = new EnumMap<>(x0_2.class);
            map.put(x0_2.AD_USER_DATA, adUserDataDefault);
            frontend.R(new n_2(map, -10, null, null), true);
        }
        else if(!TextUtils.isEmpty(measurement.o().P()) && (dmaSource == 0 || dmaSource == 30))
        {
            k0_2.h(frontend);
            frontend.R(new n_2((Boolean) null, -10, (Boolean) null, (String) null), true);
        }
        else
        {
            // As with storage consent, init-parameter DMA is applied only when at least one of its
            // values is not UNINITIALIZED.
            dmaFromParams:
            {
                if(TextUtils.isEmpty(measurement.o().P()) && initParams != null)
                {
                    Bundle paramsBundle = initParams.v;
                    if(paramsBundle != null && y0_2.h(30, dmaSource))
                    {
                        n_2 paramsDma = n_2.a(30, paramsBundle);
                        Iterator iterator = paramsDma.e.values().iterator();
                        do
                        {
                            if(!iterator.hasNext())
                            {
                                break dmaFromParams;
                            }
                        }
                        while((A0_2) iterator.next() == uninitialized);
                        k0_2.h(frontend);
                        frontend.R(paramsDma, true);
                    }
                }
            }
            // Inside this last else branch, a non-null allow_personalized_ads value from the init
            // bundle is passed to b0 with initParams.t and the current time. This happens only
            // while prefs.D holds no value.
            if(TextUtils.isEmpty(measurement.o().P()) && initParams != null)
            {
                Bundle paramsBundle = initParams.v;
                if(paramsBundle != null && prefs.D.m() == null)
                {
                    Boolean personalizedAds = n_2.c(paramsBundle);
                    if(personalizedAds != null)
                    {
                        k0_2.h(frontend);
                        String personalizedAdsValue = personalizedAds.toString();
                        long currentTimeMillis = System.currentTimeMillis();
                        frontend.b0(initParams.t, "allow_personalized_ads", personalizedAdsValue, false, currentTimeMillis);
                    }
                }
            }
        }
        // A missing setting counts as enabled. The TCF path runs unless
        // google_analytics_tcf_data_enabled is explicitly false.
        Boolean tcfEnabled = settings.Q("google_analytics_tcf_data_enabled");
        if(tcfEnabled == null || tcfEnabled.booleanValue())
        {
            k0_2.i(log);
            log.C.g("TCF client enabled.");
            k0_2.h(frontend);
            frontend.H();
            frontend.b().C.g("Register tcfPrefChangeListener.");
            // The J0_2 listener and its L0_2 companion are created only when J is null, so
            // repeated starts reuse the same listener object for registration.
            if(frontend.J == null)
            {
                frontend.K = new L0_2(frontend, frontendOwner, 1);
                J0_2 listener = new J0_2();
                listener.a = frontend;
                frontend.J = listener;
            }
            frontend.F().O().registerOnSharedPreferenceChangeListener(frontend.J);
            k0_2.h(frontend);
            frontend.g0();
        }
        F0.h0_2 firstOpen = prefs.w;
        // A stored first-open time of 0 means none has been recorded yet. startTime (W) is then
        // persisted once and kept on later starts.
        if(firstOpen.g() == 0L)
        {
            k0_2.i(log);
            Long firstOpenTime = startTime;
            log.D.f(firstOpenTime, "Persisting first open");
            firstOpen.h(startTime);
        }
        k0_2.h(frontend);
        V4.c0_2 tracker = frontend.G;
        // When both c() and d() hold on the tracker, the N value in its prefs is cleared.
        if(tracker.c() && tracker.d())
        {
            a0_2 trackerPrefs = tracker.a.w;
            k0_2.g(trackerPrefs);
            trackerPrefs.N.n(null);
        }
        setup:
        {
            // When k() is false nothing is set up. If j() is still true, missing permissions and
            // an unregistered receiver or service are logged, followed by the upload message.
            if(!measurement.k())
            {
                if(measurement.j())
                {
                    k0_2.g(utils);
                    if(!utils.J0("android.permission.INTERNET"))
                    {
                        k0_2.i(log);
                        log.v.g("App is missing INTERNET permission");
                    }
                    if(!utils.J0("android.permission.ACCESS_NETWORK_STATE"))
                    {
                        k0_2.i(log);
                        log.v.g("App is missing ACCESS_NETWORK_STATE permission");
                    }
                    Context measurementContext = measurement.d;
                    // The receiver and service checks are skipped when J4.c_2.a(...).f() holds or
                    // settings.V() is true.
                    if(!J4.c_2.a(measurementContext).f() && !settings.V())
                    {
                        if(!F1_2.o0(measurementContext))
                        {
                            k0_2.i(log);
                            log.v.g("AppMeasurementReceiver not registered/enabled");
                        }
                        if(!F1_2.G0(measurementContext))
                        {
                            k0_2.i(log);
                            log.v.g("AppMeasurementService not registered/enabled");
                        }
                    }
                    k0_2.i(log);
                    log.v.g("Uploading is not possible. App measurement disabled");
                }
            }
            else
            {
                // With k() true, the stored gmp_app_id and admob_app_id are compared with the
                // current ones, provided at least one current id exists.
                boolean noAppId = TextUtils.isEmpty(measurement.o().P());
                l_2 storedValue = prefs.x;
                appIdCheck:
                {
                    // With neither a gmp app id nor an admob id, the comparison and rewrite of
                    // both stored ids are skipped entirely.
                    if(noAppId)
                    {
                        K_2 currentIdentity = measurement.o();
                        currentIdentity.L();
                        if(TextUtils.isEmpty(currentIdentity.C))
                        {
                            break appIdCheck;
                        }
                    }
                    // s() is called on measurement before the gmp app id is read for comparison.
                    measurement.s();
                    String gmpAppId = measurement.o().P();
                    prefs.H();
                    String storedGmpAppId = prefs.P().getString("gmp_app_id", null);
                    K_2 admobIdentity = measurement.o();
                    admobIdentity.L();
                    String admobAppId = admobIdentity.C;
                    prefs.H();
                    // When u0 reports a change, every pref is wiped except measurement_enabled.
                    // That value is read first and written back if it was present. Then p().Q(),
                    // J.U() and J.T() run, first open is reset to startTime, and the x value is
                    // cleared.
                    if(F1_2.u0(gmpAppId, storedGmpAppId, admobAppId, prefs.P().getString("admob_app_id", null)))
                    {
                        k0_2.i(log);
                        log.B.g("Rechecking which service to use due to a GMP App Id change");
                        prefs.H();
                        prefs.H();
                        Boolean measurementEnabled;
                        // contains is checked first so that an absent key stays null and is not
                        // restored as the default true.
                        if(prefs.P().contains("measurement_enabled"))
                        {
                            measurementEnabled = prefs.P().getBoolean("measurement_enabled", true);
                        }
                        else
                        {
                            measurementEnabled = null;
                        }
                        // clear() on the editor removes every key in this prefs file, including
                        // gmp_app_id and admob_app_id, before both are rewritten just below.
                        SharedPreferences.Editor clearEditor = prefs.P().edit();
                        clearEditor.clear();
                        clearEditor.apply();
                        if(measurementEnabled != null)
                        {
                            prefs.H();
                            SharedPreferences.Editor restoreEditor = prefs.P().edit();
                            restoreEditor.putBoolean("measurement_enabled", measurementEnabled);
                            restoreEditor.apply();
                        }
                        measurement.p().Q();
                        measurement.J.U();
                        measurement.J.T();
                        firstOpen.h(startTime);
                        storedValue.n(null);
                    }
                    // The current ids are saved after every comparison, so the next start compares
                    // against them.
                    String newGmpAppId = measurement.o().P();
                    prefs.H();
                    SharedPreferences.Editor gmpEditor = prefs.P().edit();
                    gmpEditor.putString("gmp_app_id", newGmpAppId);
                    gmpEditor.apply();
                    K_2 refreshedIdentity = measurement.o();
                    refreshedIdentity.L();
                    String newAdmobAppId = refreshedIdentity.C;
                    prefs.H();
                    SharedPreferences.Editor admobEditor = prefs.P().edit();
                    admobEditor.putString("admob_app_id", newAdmobAppId);
                    admobEditor.apply();
                }
                // Without analytics storage consent, the x value is cleared before its value, now
                // null, is passed to k0.
                if(!prefs.R().i(analyticsStorage))
                {
                    storedValue.n(null);
                }
                k0_2.h(frontend);
                frontend.k0(storedValue.m());
                k0_2.g(utils);
                int remoteConfigPresent = 0;
                // Remote Config presence is tested by loading its class through the app's class
                // loader. ClassNotFoundException leaves the flag at 0.
                try
                {
                    ((k0_2) utils.e).d.getClassLoader().loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                    remoteConfigPresent = 1;
                }
                catch(ClassNotFoundException e)
                {
                    // Remote Config is not on the classpath.
                }
                // Without Remote Config, a non-empty rollout value in M is logged and cleared.
                if(remoteConfigPresent == 0)
                {
                    l_2 rollouts = prefs.M;
                    if(!TextUtils.isEmpty(rollouts.m()))
                    {
                        k0_2.i(log);
                        log.y.g("Remote config removed with active feature rollouts");
                        rollouts.n(null);
                    }
                }
                // The remaining steps need a gmp or admob app id. With neither, the labelled block
                // ends here, but the trigger and F steps after it still run.
                if(TextUtils.isEmpty(measurement.o().P()))
                {
                    K_2 latestIdentity = measurement.o();
                    latestIdentity.L();
                    if(TextUtils.isEmpty(latestIdentity.C))
                    {
                        break setup;
                    }
                }
                boolean enabled = measurement.j();
                SharedPreferences sharedPrefs = prefs.s;
                // deferred_analytics_collection is written through N(!enabled) only when not yet
                // stored, and not when firebase_analytics_collection_deactivated is true. A null
                // prefs.s also counts as not stored.
                if(sharedPrefs == null || !sharedPrefs.contains("deferred_analytics_collection"))
                {
                    Boolean deactivated = settings.Q("firebase_analytics_collection_deactivated");
                    if(!(deactivated != null && deactivated.booleanValue()))
                    {
                        prefs.N(!enabled);
                    }
                }
                // d0() runs on the frontend only when j() is true.
                if(enabled)
                {
                    k0_2.h(frontend);
                    frontend.d0();
                }
                j1_2 sessions = measurement.z;
                k0_2.h(sessions);
                sessions.u.z();
                // A fresh AtomicReference is passed to R on the client, and its contents are not
                // read here.
                measurement.r().R(new AtomicReference<>());
                Y0_2 client = measurement.r();
                Bundle defaults = prefs.P.U();
                client.H();
                client.L();
                // The client builds app info with a0(false) and queues an e_2 task with code 11.
                // The task carries the app info and the bundle from prefs.P.U().
                y1_2 appInfo = client.a0(false);
                client.Q(new e_2(client, appInfo, defaults, 11));
            }
        }
        c4.a();
        // Repeats the H0 flag and Q0() == 1 check from the receiver step. When both hold, an n0_2
        // task for the frontend starts on a new Thread.
        if(settings.S(null, w_2.H0))
        {
            k0_2.g(utils);
            utils.H();
            if(utils.Q0() == 1L)
            {
                k0_2.h(frontend);
                n0_2 triggerTask = new n0_2(0);
                triggerTask.e = frontend;
                new Thread(triggerTask).start();
            }
        }
        // prefs.F is set to true as the very last step, after the setup block, whichever way that
        // block ended.
        prefs.F.a(true);
    }


    /**
     * Dispatches on kind. Each branch casts its operands, does its work and returns or throws, so
     * no branch falls through into the next.
     */
    @Override
    public final void run()
    {
        // Assigned only in branch 2, when the sign-in response carries a binder.
        i accessor = null;

        switch(kind)
        {
            case 0:
            {
                // The trigger registration is completed through com.bumptech.glide.c_2.j. An
                // ExecutionException is unwrapped to its cause, and any throwable goes to
                // callback.O instead of the success path.
                M0_2 callback = (M0_2) target;
                c_2 registration = (c_2) payload;
                try
                {
                    com.bumptech.glide.c_2.j(registration);
                }
                catch(ExecutionException executionException)
                {
                    callback.O(executionException.getCause());
                    return;
                }
                catch(Throwable throwable)
                {
                    callback.O(throwable);
                    return;
                }
                F0_2 frontend = (F0_2) callback.i;
                frontend.H();
                // With flag M0 set, the trigger's timestamp e is stored under key i in the
                // SparseArray from F() and saved back with L. y is reset and z set to 1 before
                // logging. Without M0 only y is reset. Both paths call h0().
                boolean storeTrigger = ((k0_2) frontend.e).v.S(null, w_2.M0);
                p1 trigger = (p1) callback.e;
                String uri = trigger.d;
                if(storeTrigger)
                {
                    SparseArray array = frontend.F().Q();
                    Long timestamp = trigger.e;
                    array.put(trigger.i, timestamp);
                    frontend.F().L(array);
                    frontend.y = false;
                    frontend.z = 1;
                    frontend.b().C.f(uri, "Successfully registered trigger URI");
                    frontend.h0();
                }
                else
                {
                    frontend.y = false;
                    frontend.h0();
                    frontend.b().C.f(uri, "registerTriggerAsync ran. uri");
                }
                return;
            }

            case 1:
            {
                // The apiClient is looked up in the y map under connection.c_3. Nothing happens
                // when no client is registered for that key.
                p_2 connection = (p_2) target;
                C4.n_2 apiClient = (C4.n_2) ((C4.d_2) connection.f).y.get((C4.a_2) connection.c_3);
                if(apiClient != null)
                {
                    A4.b_2 result = (A4.b_2) payload;
                    // Result code 0 marks success and sets a. If client.l() holds, b is called
                    // with the stored accessor and scopes, but only when an accessor was set;
                    // otherwise b is called with null and client.c(). A SecurityException from
                    // that call is logged, passed to client.d, and reported to the apiClient as
                    // result code 10.
                    if(result.e == 0)
                    {
                        connection.a = true;
                        B4.c_2 client = (B4.c_2) connection.b;
                        if(client.l())
                        {
                            if(connection.a)
                            {
                                i connectionAccessor = (i) connection.d;
                                if(connectionAccessor != null)
                                {
                                    client.b(connectionAccessor, (Set) connection.e);
                                }
                            }
                        }
                        else
                        {
                            try
                            {
                                client.b(null, client.c());
                            }
                            catch(SecurityException e)
                            {
                                Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
                                client.d("Failed to get service from broker.");
                                apiClient.n(new A4.b_2(10), null);
                            }
                        }
                    }
                    else
                    {
                        // Any non-zero result is forwarded unchanged to n with a null second
                        // argument.
                        apiClient.n(result, null);
                    }
                }
                return;
            }

            case 2:
            {
                f_2 response = (f_2) payload;
                A4.b_2 result = response.e;
                // A failing outer or inner result is passed to c on coordinator.i. h.k() is called
                // on every path out of this branch.
                x_2 coordinator = (x_2) target;
                if(result.e == 0)
                {
                    t_2 resolveResponse = response.i;
                    A_2.h(resolveResponse);
                    A4.b_2 resolveResult = resolveResponse.i;
                    if(resolveResult.e != 0)
                    {
                        String description = String.valueOf(resolveResult);
                        Exception exception = new Exception();
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(description),
                                exception);
                        coordinator.i.c(resolveResult);
                        coordinator.h.k();
                        return;
                    }
                    p_2 connection = coordinator.i;
                    IBinder binder = resolveResponse.e;
                    // The binder is wrapped as an i. queryLocalInterface returns a same-process
                    // implementation when one exists; otherwise an M_2 is built around the binder
                    // with that descriptor.
                    if(binder != null)
                    {
                        int ignored = D4.a_2.c;
                        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                        accessor = localInterface instanceof i ? (i) localInterface
                                : new M_2(binder, "com.google.android.gms.common.internal.IAccountAccessor", 2);
                    }
                    Set scopes;
                    // Both an accessor and non-null scopes are required. They are stored on the
                    // connection, and if branch 1 has already set a, b is called at once.
                    // Otherwise the later success path in branch 1 uses them. Missing values are
                    // reported as result code 4.
                    if(accessor != null && (scopes = coordinator.f) != null)
                    {
                        connection.d = accessor;
                        connection.e = scopes;
                        if(connection.a)
                        {
                            ((B4.c_2) connection.b).b(accessor, scopes);
                        }
                    }
                    else
                    {
                        Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                        connection.c(new A4.b_2(4));
                    }
                }
                else
                {
                    coordinator.i.c(result);
                }
                coordinator.h.k();
                return;
            }

            case 3:
            {
                // Delivers billingResult to the listener on the K_2 held by the manager, with a
                // null purchase list. When no listener is set, only a message is logged.
                I2.d_2 broadcastReceiver = (I2.d_2) payload;
                I2.l_2 billingResult = (I2.l_2) target;
                if(((I2.K_2) broadcastReceiver.d.i).a != null)
                {
                    ((I2.K_2) broadcastReceiver.d.i).a.onPurchasesUpdated(billingResult, null);
                }
                else
                {
                    M0_2 manager = broadcastReceiver.d;
                    int ignored = I2.K_2.e;
                    com.google.android.gms.internal.play_billing.n_2.e("BillingClient",
                            "No valid listener is set in BroadcastManager");
                }
                return;
            }

            case 4:
            {
                // Branches 4, 5, 7, 8 and 9 share one shape. Each sends x9.d_2.i(24, n, H_2.k) to
                // R on the payload's f logger, with n being 3, 13, 9, 11 or 7 by branch. The same
                // H_2.k result is then handed to the target callback.
                M0_2 logger = ((I2.d_2) payload).f;
                I2.l_2 billingResult = H_2.k;
                logger.R(x9.d_2.i(24, 3, billingResult));
                ((com.revenuecat.purchases.google.usecase.a_2) target).c(billingResult);
                return;
            }

            case 5:
            {
                M0_2 logger = ((I2.d_2) payload).f;
                I2.l_2 billingResult = H_2.k;
                logger.R(x9.d_2.i(24, 13, billingResult));
                ((com.revenuecat.purchases.google.usecase.b_2) target).a(billingResult, null);
                return;
            }

            case 6:
            {
                // A Future that is not done or cancelled is cancelled with interruption and
                // logged, then the optional target Runnable runs. A Future already done or
                // cancelled is left alone, and target is not run.
                Future future = (Future) payload;
                if(!future.isDone() && !future.isCancelled())
                {
                    future.cancel(true);
                    com.google.android.gms.internal.play_billing.n_2.e("BillingClient",
                            "Async task is taking too long, cancel it!");
                    Runnable runnable = (Runnable) target;
                    if(runnable != null)
                    {
                        runnable.run();
                    }
                }
                return;
            }

            case 7:
            {
                M0_2 logger = ((I2.d_2) payload).f;
                I2.l_2 billingResult = H_2.k;
                logger.R(x9.d_2.i(24, 9, billingResult));
                com.google.android.gms.internal.play_billing.c_2 ignored = com.google.android.gms.internal.play_billing.e_2.e;
                // Branch 7 passes h_2.t as the list, while branch 9 passes a new empty ArrayList.
                h_2 emptyList = h_2.t;
                ((g_2) target).b(billingResult, emptyList);
                return;
            }

            case 8:
            {
                M0_2 logger = ((I2.d_2) payload).f;
                I2.l_2 billingResult = H_2.k;
                logger.R(x9.d_2.i(24, 11, billingResult));
                ((com.revenuecat.purchases.google.usecase.c_2) target).a(billingResult, null);
                return;
            }

            case 9:
            {
                M0_2 logger = ((I2.d_2) payload).f;
                I2.l_2 billingResult = H_2.k;
                logger.R(x9.d_2.i(24, 7, billingResult));
                ArrayList list = new ArrayList<>();
                ((g_2) target).a(billingResult, list);
                return;
            }

            case 10:
            {
                N1.c_2 diffTask = (N1.c_2) target;
                N1.e_2 differ = (N1.e_2) diffTask.t;
                // The diff is applied only when differ.g equals diffTask.e; otherwise the result
                // is dropped. The new list goes into e, with an unmodifiable view in f, before any
                // update is dispatched.
                if(differ.g == diffTask.e)
                {
                    differ.f = Collections.unmodifiableList(differ.e = (List) diffTask.s);
                    N1.p_2 diffResult = (N1.p_2) payload;
                    C3.b_2 updateCallback = differ.a;
                    // Consecutive updates are batched on an N1.f_2. The removal branch sets b to 2
                    // and the insertion branch sets b to 1, with c as the start and d as the
                    // count, and a() flushes the pending batch.
                    N1.f_2 batching = new N1.f_2(updateCallback);
                    ArrayDeque postponed = new ArrayDeque<>();
                    ArrayList diagonals = diffResult.a;
                    int index = diagonals.size() - 1;
                    int listSize = diffResult.e;
                    int posNew = diffResult.f;
                    // posOld starts at the old list size and posNew at the new size. listSize is
                    // updated as removals and insertions are dispatched, so recorded indices match
                    // the list's current state.
                    int posOld = listSize;
                    // Walks the diagonals backwards, dispatching removals, insertions, moves and changes.
                    while(index >= 0)
                    {
                        N1.o_2 diagonal = (N1.o_2) diagonals.get(index);
                        int startOld = diagonal.a;
                        int size = diagonal.c;
                        int endOld = startOld + size;
                        int startNew = diagonal.b;
                        int endNew = startNew + size;
                        int[] oldFlags;
                        C2.c_2 itemCallback;
                        while(true)
                        {
                            oldFlags = diffResult.b;
                            itemCallback = diffResult.d;
                            // Old positions past this diagonal's end are not matched by it. Each
                            // is dispatched as a removal, or as one end of a move when bits 0xc
                            // are set.
                            if(posOld <= endOld)
                            {
                                break;
                            }
                            posOld--;
                            int status = oldFlags[posOld];
                            // For a move, the partner position is in the high bits (status >> 4).
                            // If the partner is already postponed, a move to its current index is
                            // dispatched, plus a one-item change when bit 4 is set. Otherwise a
                            // postponed entry records the index from the end, listSize - posOld -
                            // 1; for example 10 - 7 - 1 = 2.
                            if((status & 0xc) != 0)
                            {
                                int otherPos = status >> 4;
                                q_2 update = N1.p_2.a(postponed, otherPos, false);
                                if(update != null)
                                {
                                    int movedTo = listSize - update.b - 1;
                                    batching.c(posOld, movedTo);
                                    if((status & 4) != 0)
                                    {
                                        itemCallback.p(posOld, otherPos);
                                        batching.b(movedTo, 1);
                                    }
                                }
                                else
                                {
                                    postponed.add(new q_2(posOld, listSize - posOld - 1, true));
                                }
                            }
                            else
                            {
                                int lastPos;
                                // Adjacent removals merge when the pending removal starts at
                                // posOld or posOld + 1; the count grows and the start moves to
                                // posOld. For example, a pending removal at 5 with count 1,
                                // followed by posOld 4, becomes start 4 with count 2.
                                if(batching.b == 2 && (lastPos = batching.c) >= posOld && lastPos <= posOld + 1)
                                {
                                    batching.d++;
                                    batching.c = posOld;
                                }
                                else
                                {
                                    batching.a();
                                    batching.c = posOld;
                                    batching.d = 1;
                                    batching.b = 2;
                                }
                                listSize--;
                            }
                        }
                        // New positions past the diagonal's end are insertions, or the other end
                        // of a move.
                        while(posNew > endNew)
                        {
                            posNew--;
                            int status = diffResult.c[posNew];
                            if((status & 0xc) != 0)
                            {
                                int otherPos = status >> 4;
                                q_2 update = N1.p_2.a(postponed, otherPos, true);
                                if(update == null)
                                {
                                    // The postponed insertion stores listSize - posOld, its
                                    // distance from the end, because later updates near the front
                                    // shift front-based indices.
                                    postponed.add(new q_2(posNew, listSize - posOld, false));
                                }
                                else
                                {
                                    batching.c(listSize - update.b - 1, posOld);
                                    if((status & 4) != 0)
                                    {
                                        itemCallback.p(otherPos, posNew);
                                        batching.b(posOld, 1);
                                    }
                                }
                            }
                            else
                            {
                                insertion:
                                {
                                    // An insertion at posOld merges with a pending insertion when
                                    // posOld lies in [c, c + d], and c becomes the smaller of the
                                    // two. For example, a pending insertion at 3 with count 2
                                    // absorbs posOld 3, 4 or 5.
                                    if(batching.b == 1)
                                    {
                                        int lastPos = batching.c;
                                        if(posOld >= lastPos)
                                        {
                                            int lastCount = batching.d;
                                            if(posOld <= lastPos + lastCount)
                                            {
                                                batching.d = lastCount + 1;
                                                batching.c = Math.min(posOld, lastPos);
                                                break insertion;
                                            }
                                        }
                                    }
                                    batching.a();
                                    batching.c = posOld;
                                    batching.d = 1;
                                    batching.b = 1;
                                }
                                listSize++;
                            }
                        }
                        // Items inside the diagonal match. Those whose low four flag bits equal
                        // exactly 2 get p and a one-item change at their old position.
                        posOld = diagonal.a;
                        int oldPos = posOld;
                        int newPos = startNew;
                        for(int step = 0; step < size; step++)
                        {
                            if((oldFlags[oldPos] & 0xf) == 2)
                            {
                                itemCallback.p(oldPos, newPos);
                                batching.b(oldPos, 1);
                            }
                            oldPos++;
                            newPos++;
                        }
                        index--;
                        // posNew moves to the start of this diagonal, matching posOld, before the
                        // previous diagonal is handled.
                        posNew = startNew;
                    }
                    // Flushes the last pending batch, then calls a() on the differ.
                    batching.a();
                    differ.a();
                }
                return;
            }

            case 11:
            {
                // The Typeface in target goes to the font callback held in the payload's e field.
                // When that callback is null nothing happens.
                ResourcesCompat.FontCallback fontCallback = (ResourcesCompat.FontCallback) ((C2.d_2) payload).e;
                if(fontCallback != null)
                {
                    fontCallback.onFontRetrieved((Typeface) target);
                }
                return;
            }

            // Hands target to the Consumer in payload.
            case 12:
                ((Consumer) payload).accept(target);
                return;

            case 13:
            {
                ((v0_2) payload).d();
                // When T0.p_2.b() is true, this same runnable is passed to Q on c() of the
                // payload. Otherwise target's c is reset to 0, and c() is called only if it was
                // non-zero before.
                if(T0.p_2.b())
                {
                    ((v0_2) payload).c().Q(this);
                }
                else
                {
                    boolean pending = ((m_2) target).c != 0L;
                    ((m_2) target).c = 0L;
                    if(pending)
                    {
                        ((m_2) target).c();
                    }
                }
                return;
            }

            case 14:
            {
                // H() is called on the y worker before the request, which sends package_name set
                // from connection.b.
                S3.b_2 connection = (S3.b_2) target;
                V4.c0_2 referrerClient = (V4.c0_2) connection.c;
                k0_2 measurement = referrerClient.a;
                h0_2 worker = measurement.y;
                k0_2.i(worker);
                worker.H();
                J_2 referrerService = (J_2) payload;
                P log = measurement.x;
                Bundle request = new Bundle();
                request.putString("package_name", (String) connection.b);
                try
                {
                    N4.a_2 binder = (L) referrerService;
                    Parcel data = binder.b();
                    G_2.c(data, request);
                    // Sends the request Bundle as transaction code 1 and reads the reply as a
                    // Bundle. The reply Parcel is recycled once read.
                    Parcel reply = binder.B(data, 1);
                    Bundle response = (Bundle) G_2.a(reply, Bundle.CREATOR);
                    reply.recycle();
                    if(response == null)
                    {
                        k0_2.i(log);
                        log.v.g("Install Referrer Service returned a null response");
                    }
                }
                catch(Exception e)
                {
                    k0_2.i(log);
                    String message = e.getMessage();
                    log.v.f(message, "Exception occurred while retrieving the Install Referrer");
                }
                h0_2 clientWorker = referrerClient.a.y;
                k0_2.i(clientWorker);
                clientWorker.H();
                // After the request, logged or not, the branch ends by throwing this
                // IllegalStateException.
                throw new IllegalStateException("Unexpected call on client side");
            }

            case 15:
                initialize();
                return;

            case 16:
            {
                // e0() is called on the v1_2 first. A non-null app id is required, and a P(appId)
                // lookup that finds nothing skips the action.
                o0_2 task = (o0_2) target;
                task.b.e0();
                V4.c_2 conditional = (V4.c_2) payload;
                Object value = conditional.i.a();
                v1_2 service = task.b;
                // A null value from conditional.i.a() selects n, and a non-null value selects K.
                if(value == null)
                {
                    String appId = conditional.d;
                    A_2.h(appId);
                    y1_2 app = service.P(appId);
                    if(app != null)
                    {
                        service.n(conditional, app);
                    }
                }
                else
                {
                    String appId = conditional.d;
                    A_2.h(appId);
                    y1_2 app = service.P(appId);
                    if(app != null)
                    {
                        service.K(conditional, app);
                    }
                }
                return;
            }

            case 17:
            {
                F0_2 frontend = (F0_2) payload;
                frontend.H();
                // Triggers are queued only on API 30 and above, and h0() runs after the loop.
                if(Build.VERSION.SDK_INT >= 30)
                {
                    SparseArray registered = frontend.F().Q();
                    for(p1 trigger : (List<p1>) target)
                    {
                        // A trigger is skipped when its key i is already stored with a timestamp
                        // at least its e. For example, a stored 100 skips a trigger with e 100 but
                        // queues one with e 101.
                        if(registered.contains(trigger.i) && (Long) registered.get(trigger.i) >= trigger.e)
                        {
                            continue;
                        }
                        frontend.c0().add(trigger);
                    }
                    frontend.h0();
                }
                return;
            }

            case 18:
            {
                k0_2 measurement = (k0_2) ((F0_2) payload).e;
                K_2 identity = measurement.o();
                String current = identity.F;
                String updated = (String) target;
                // Q() runs only when a previous non-null F differs from the new value. The first
                // assignment over null, or setting an equal value, stores without calling it.
                boolean changed = current != null && !current.equals(updated);
                identity.F = updated;
                if(changed)
                {
                    measurement.o().Q();
                }
                return;
            }

            case 19:
            {
                F0_2 frontend = (F0_2) target;
                G.l_2 component = frontend.K();
                Long sessionId;
                // A session id is returned only with analytics storage consent, when M(now) is
                // false and the stored H value is non-zero. For example, H of 0 yields null.
                if(!component.F().R().i(x0_2.ANALYTICS_STORAGE))
                {
                    component.b().A.g("Analytics storage consent denied; will not get session id");
                    sessionId = null;
                }
                else
                {
                    a0_2 prefs = component.F();
                    if(!prefs.M(System.currentTimeMillis()) && component.F().H.g() != 0L)
                    {
                        sessionId = component.F().H.g();
                    }
                    else
                    {
                        sessionId = null;
                    }
                }
                k0_2 measurement = (k0_2) frontend.e;
                V_2 receiver = (V_2) payload;
                // A found id goes to the receiver through f0. Otherwise h(null) is sent, and a
                // RemoteException from that is only logged.
                if(sessionId != null)
                {
                    F1_2 utils = measurement.A;
                    k0_2.g(utils);
                    utils.f0(receiver, sessionId);
                }
                else
                {
                    try
                    {
                        receiver.h(null);
                    }
                    catch(RemoteException remoteException)
                    {
                        P log = measurement.x;
                        k0_2.i(log);
                        log.v.f(remoteException, "getSessionId failed with exception");
                    }
                }
                return;
            }

            // Passes the Boolean in payload to X on the frontend, with true as the second
            // argument.
            case 20:
                ((F0_2) target).X((Boolean) payload, true);
                return;

            case 21:
            {
                G.l_2 frontend = (F0_2) target;
                a0_2 prefs = frontend.F();
                prefs.H();
                prefs.H();
                n_2 storedSettings = n_2.b(prefs.P().getString("dma_consent_settings", null));
                n_2 newSettings = (n_2) payload;
                int previous = storedSettings.a;
                int current = newSettings.a;
                // The new settings are kept only when y0_2.h(new source, stored source) is true;
                // the else branch logs the rejection as a lower-precedence source. Accepted
                // settings are saved as their string b.
                if(y0_2.h(current, previous))
                {
                    SharedPreferences.Editor editor = prefs.P().edit();
                    editor.putString("dma_consent_settings", newSettings.b);
                    editor.apply();
                    frontend.b().D.f(newSettings, "Setting DMA consent(FE)");
                    k0_2 measurement = (k0_2) frontend.e;
                    Y0_2 client = I1.a_2.e(measurement);
                    // A queued X0_2 task sends the settings unless the client's X() is true and
                    // L0() is below 241200; in that case S(false) is called instead.
                    if(!client.X() || client.G().L0() >= 241200)
                    {
                        Y0_2 sendingClient = I1.a_2.e(measurement);
                        X0_2 sendTask = new X0_2(1);
                        sendTask.e = sendingClient;
                        sendingClient.Q(sendTask);
                    }
                    else
                    {
                        measurement.r().S(false);
                    }
                }
                else
                {
                    P log = frontend.b();
                    Integer proposedSource = current;
                    log.B.f(proposedSource, "Lower precedence consent source ignored, proposed source");
                }
                return;
            }

            case 22:
            {
                // E is taken from the field b of the AppMeasurementDynamiteService, then H() and
                // L() run before t is touched.
                F0_2 frontend = ((AppMeasurementDynamiteService) target).b.E;
                k0_2.h(frontend);
                M0_2 interceptor = (M0_2) payload;
                frontend.H();
                frontend.L();
                M0_2 current = frontend.t;
                // When a different interceptor is being installed, A_2.j is called with the
                // message and whether t was null, before t is overwritten.
                if(interceptor != current)
                {
                    A_2.j("EventInterceptor already set.", current == null);
                }
                frontend.t = interceptor;
                return;
            }

            case 23:
            {
                Y0_2 client = (Y0_2) target;
                V4.H_2 service = client.t;
                // With no service connection held in t, the screen is not sent and a message is
                // logged.
                if(service == null)
                {
                    client.b().v.g("Failed to send current screen to service");
                }
                else
                {
                    try
                    {
                        V0_2 screen = (V0_2) payload;
                        // A null screen is sent as 0 with null names. Both forms include the
                        // package name, and Z() runs only after a successful send.
                        if(screen == null)
                        {
                            service.u(0L, null, null, ((k0_2) client.e).d.getPackageName());
                        }
                        else
                        {
                            service.u(screen.c, screen.a, screen.b, ((k0_2) client.e).d.getPackageName());
                        }
                        client.Z();
                    }
                    catch(RemoteException remoteException)
                    {
                        client.b().v.f(remoteException, "Failed to send current screen to the service");
                    }
                }
                return;
            }

            case 24:
            {
                Y0_2 client = ((f1_2) target).c;
                client.H();
                // t is cleared only if it was set, so a repeated disconnect finds it null and does
                // nothing. Otherwise the ComponentName is logged and T() is called.
                if(client.t != null)
                {
                    client.t = null;
                    client.b().D.f((ComponentName) payload, "Disconnected from device MeasurementService");
                    client.H();
                    client.T();
                }
                return;
            }

            case 25:
            {
                // After e0() and H() on c(), the target Runnable is appended to E, which is
                // created on first use, and g0() is called.
                v1_2 service = (v1_2) payload;
                service.e0();
                service.c().H();
                if(service.E == null)
                {
                    service.E = new ArrayList<>();
                }
                service.E.add((Runnable) target);
                service.g0();
                return;
            }

            case 26:
            {
                // Branches 26 and 27 both resume a continuation with Unit without dispatching.
                // They differ only in which field holds the continuation and which holds the
                // dispatcher.
                CoroutineDispatcher job = (CoroutineDispatcher) payload;
                Unit unit = Unit.INSTANCE;
                ((kotlinx.coroutines.CancellableContinuation) target).resumeUndispatched(job, unit);
                return;
            }

            case 27:
            {
                Unit unit = Unit.INSTANCE;
                ((kotlinx.coroutines.CancellableContinuation) payload).resumeUndispatched((CoroutineDispatcher) target, unit);
                return;
            }

            case 28:
            {
                // A cancelled Task calls q() on s. Otherwise the Task is mapped through
                // continuation.i.h and the result goes to p.
                Task task = (Task) payload;
                boolean stopped = task.isCanceled();
                Z4.m_2 continuation = (Z4.m_2) target;
                if(stopped)
                {
                    continuation.s.q();
                }
                else
                {
                    Object result;
                    try
                    {
                        result = continuation.i.h(task);
                    }
                    catch(Z4.g_2 wrapped)
                    {
                        // A Z4.g_2 is unwrapped to its cause when that cause is an Exception;
                        // otherwise the wrapper itself goes to o. Any other exception goes to o
                        // unchanged.
                        if(wrapped.getCause() instanceof Exception)
                        {
                            continuation.s.o((Exception) wrapped.getCause());
                            return;
                        }
                        continuation.s.o(wrapped);
                        return;
                    }
                    catch(Exception exception)
                    {
                        continuation.s.o(exception);
                        return;
                    }
                    continuation.s.p(result);
                }
                return;
            }

            default:
            {
                // Same mapping as branch 28, except the function returns a Task and a cancelled
                // input is not checked first.
                Z4.m_2 continuation = (Z4.m_2) target;
                Task task;
                try
                {
                    task = (Task) continuation.i.h((Task) payload);
                }
                catch(Z4.g_2 wrapped)
                {
                    if(wrapped.getCause() instanceof Exception)
                    {
                        continuation.s.o((Exception) wrapped.getCause());
                        return;
                    }
                    continuation.s.o(wrapped);
                    return;
                }
                catch(Exception exception)
                {
                    continuation.s.o(exception);
                    return;
                }
                // A null Task fails the continuation with a NullPointerException through q. A
                // non-null Task gets the continuation as its success, failure and cancellation
                // listener, all on the Z4.q_2 from j.b.
                if(task == null)
                {
                    continuation.q(new NullPointerException("Continuation returned null"));
                }
                else
                {
                    Z4.q_2 executor = j.b;
                    task.addOnSuccessListener(executor, continuation);
                    task.addOnFailureListener(executor, continuation);
                    task.addOnCanceledListener(executor, continuation);
                }
                return;
            }
        }
    }


    @Override
    public String toString()
    {
        // Only kind 0 has its own form: a D1.i helper named after this class, holding one I1_2
        // entry whose e is target. Every other kind uses Object.toString.
        switch(kind)
        {
            case 0:
            {
                D1.i helper = new D1.i(ActionRunnable.class.getSimpleName());
                I1_2 holder = new I1_2('\0', 14);
                ((I1_2) helper.s).i = holder;
                helper.s = holder;
                holder.e = (M0_2) target;
                return helper.toString();
            }
            default:
                return super.toString();
        }
    }
}
