/*
 * Holds nine untyped public slots, and different callers fill them with different collaborators,
 * so one class does several unrelated jobs. Those jobs are: unpacking a theme archive into a cache
 * folder and writing two linked metadata files, loading cached settings with an expiry check,
 * uploading stored event batches over HTTP with redirects and retries, assembling an AdsComponent,
 * and posting a consent request. The Context constructor fills the slots for the archive job, the
 * nine-argument constructor copies its arguments straight in, and the empty constructor lets
 * uploadEvents use an instance as a scratch builder for one log event. Each method casts the slots
 * it reads to the type it needs, so what a slot holds depends on how that instance was built. On
 * the ads path, a(Context) and setAdsConfig are chained before build() reads the slots.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.AssetManager;
import android.util.JsonReader;
import android.util.JsonWriter;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;

import com.google.android.gms.internal.ads.zzaya;
import com.google.android.gms.internal.ads.zzgff;
import com.google.android.gms.internal.ads.zzgia;
import com.google.android.gms.internal.ads.zzioe;
import com.google.android.gms.internal.consent_sdk.zzcf;
import com.google.android.gms.internal.consent_sdk.zzcg;
import com.google.android.gms.internal.consent_sdk.zzch;
import com.google.android.gms.internal.consent_sdk.zzci;
import com.google.android.gms.internal.consent_sdk.zzcj;
import com.google.android.gms.internal.consent_sdk.zzck;
import com.google.android.gms.internal.consent_sdk.zzcl;
import com.google.android.gms.internal.consent_sdk.zzcn;
import com.google.android.gms.internal.consent_sdk.zzg;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The slots are public and typed Object, so nothing but the casts in each method checks what they
 * hold. A value of the wrong type throws ClassCastException only when a method reads it.
 */
public final class AppResourceManager implements zzgia {
    /**
     * One slot can mean different things on different instances. For example, themeFile is a File
     * for the archive job, a SettingsCache in loadCachedSettings, and a ComplianceData holder on a
     * log-event builder.
     */
    public Object context;
    public Object rootDir;
    public Object localId;
    public Object cacheDirProvider;
    public Object fontsDirProvider;
    public Object themeFile;
    /**
     * For the archive job, eventStore, adsConfig and assetsDirProvider hold lazy providers for the
     * theme metadata file, the fonts metadata file and the decoded content file. In uploadEvents
     * the same three slots hold the event store, an uptime clock and the metrics store.
     */
    public Object eventStore;
    public Object adsConfig;
    public Object assetsDirProvider;

    public AppResourceManager(Context context) {
        // getClass() acts as a null check here: a null context throws NullPointerException before
        // any slot is written.
        context.getClass();
        this.context = context;
        File externalCacheDir = context.getExternalCacheDir();
        // getExternalCacheDir returns null when shared storage is not available, so the
        // app-private cache directory is used instead. The getClass call null-checks that
        // fallback.
        if (externalCacheDir == null) {
            externalCacheDir = context.getCacheDir();
            externalCacheDir.getClass();
        }
        // Everything the archive job writes sits under this root. extractResourcePack deletes the
        // root and makes it again before each unpack.
        File root = FileUtils.resolve(externalCacheDir, ".xiaomi1");
        this.rootDir = root;
        // A fresh random id per instance. It names the theme file and is written as localId into
        // both metadata files and their cross-references, so the three stay tied together.
        String s = UUID.randomUUID().toString();
        this.localId = s;
        // The index tells each ThemeFileInitializer which target to yield. Going by how
        // extractResourcePack uses them, 0 is the previews directory, 1 the fonts target, 2 the
        // theme metadata file, 3 the fonts metadata file and 4 the decoded content file. Lazy
        // defers building each target until the first getValue.
        ThemeFileInitializer previewsInit = new ThemeFileInitializer(this, 0);
        this.cacheDirProvider = new Lazy(previewsInit);
        ThemeFileInitializer fontsInit = new ThemeFileInitializer(this, 1);
        this.fontsDirProvider = new Lazy(fontsInit);
        // With an id of abc this gives root/content/theme/abc.mrc. extractResourcePack creates it
        // as an empty file after unpacking.
        this.themeFile = new File(root, StringJoiner.join("content/theme/", s, ".mrc"));
        ThemeFileInitializer themeMetaInit = new ThemeFileInitializer(this, 2);
        this.eventStore = new Lazy(themeMetaInit);
        ThemeFileInitializer fontsMetaInit = new ThemeFileInitializer(this, 3);
        this.adsConfig = new Lazy(fontsMetaInit);
        ThemeFileInitializer contentInit = new ThemeFileInitializer(this, 4);
        this.assetsDirProvider = new Lazy(contentInit);
    }

    /**
     * The arguments are stored as given, without null checks. Their order is not the slot order
     * (localId comes sixth), so callers must pass them positionally with care.
     */
    public AppResourceManager(Context context, Object rootDir, Object cacheDirProvider, Object fontsDirProvider,
            Object themeFile, Object eventStore, Object localId, Object adsConfig, Object assetsDirProvider) {
        this.context = context;
        this.rootDir = rootDir;
        this.cacheDirProvider = cacheDirProvider;
        this.fontsDirProvider = fontsDirProvider;
        this.themeFile = themeFile;
        this.eventStore = eventStore;
        this.localId = localId;
        this.adsConfig = adsConfig;
        this.assetsDirProvider = assetsDirProvider;
    }

    /**
     * Leaves every slot null. uploadEvents relies on that when it uses an instance as a builder,
     * because its required-property checks test slots for null.
     */
    public AppResourceManager() {}

    /**
     * The message is built even when debug logging is off. Level 3 is Log.DEBUG, so the line shows
     * only when that tag is enabled at debug level.
     */
    public static void logJson(String prefix, JSONObject json) {
        String message = StringJoiner.builder(prefix).append(json.toString()).toString();
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", message, null);
        }
    }

    @Override
    public AppResourceManager a(Context context) {
        context.getClass();
        this.cacheDirProvider = context;
        return this;
    }

    /**
     * Lists the directory from the previews provider using filter mode 3 and keeps only file
     * names, not paths. listFiles returns null when the path is not a directory or cannot be read,
     * and the shared empty list is returned then. The order of names follows listFiles, which is
     * unspecified.
     */
    public List listPreviewNames() {
        Object value = ((Lazy) this.cacheDirProvider).getValue();
        File[] listFiles = ((File) value).listFiles(new SelectingFileFilter(3));
        if (listFiles != null) {
            ArrayList list = new ArrayList(listFiles.length);
            for (File file : listFiles) {
                list.add(file.getName());
            }
            return list;
        }
        return EmptyTopics.EMPTY;
    }

    /**
     * Reads the same directory as listPreviewNames, through cacheDirProvider, and differs only in
     * filter mode 4. extractResourcePack publishes this list as the builtInThumbnails of both
     * metadata files.
     */
    public List listFontNames() {
        Object value = ((Lazy) this.cacheDirProvider).getValue();
        File[] listFiles = ((File) value).listFiles(new SelectingFileFilter(4));
        if (listFiles != null) {
            ArrayList list = new ArrayList(listFiles.length);
            for (File file : listFiles) {
                list.add(file.getName());
            }
            return list;
        }
        return EmptyTopics.EMPTY;
    }

    /**
     * This instance holds settings collaborators: themeFile is the cache reader, cacheDirProvider
     * the parser and fontsDirProvider the clock. The result is null when settings are skipped,
     * missing, expired or unreadable.
     */
    public SettingsData loadCachedSettings(int expectedAuthority) {
        SettingsData result = null;
        try {
            // When expectedAuthority matches mode 2, the method returns null at once without
            // touching the cache.
            boolean b = AuthorityKt.matches(2, expectedAuthority);
            if (b) {
                result = null;
            } else {
                // A null read means nothing is cached. That is logged at debug level and is not
                // treated as an error.
                JSONObject settingsJson = ((SettingsCache) this.themeFile).read();
                if (settingsJson == null) {
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", "No cached settings data found.", null);
                    }
                    result = null;
                } else {
                    SettingsData settings = ((MultiTypeHolder) this.cacheDirProvider).parseSettings(settingsJson);
                    logJson("Loaded cached settings: ", settingsJson);
                    ((SystemTimeProvider) this.fontsDirProvider).getClass();
                    // The clock slot is only cast; the time actually compared comes straight from
                    // System.currentTimeMillis.
                    long currentTimeMillis = System.currentTimeMillis();
                    b = AuthorityKt.matches(3, expectedAuthority);
                    // Matching mode 3 returns the settings even if they have expired. Otherwise
                    // they are kept while expiresAt is at or after now: with expiresAt 1000, a now
                    // of 1000 returns them and a now of 1001 yields null.
                    if (b || settings.expiresAt >= currentTimeMillis) {
                        result = settings;
                        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                            Log.v("FirebaseCrashlytics", "Returning cached settings.", null);
                        }
                        return settings;
                    }
                    result = null;
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", "Cached settings have expired.", null);
                    }
                }
            }
            return result;
        } catch (Exception e) {
            // Any exception from reading, parsing or logging ends here. The method returns result,
            // which is still null unless the settings had already been accepted.
            Log.e("FirebaseCrashlytics", "Failed to get cached settings", e);
            return result;
        }
    }

    /**
     * In this role adsConfig holds an AtomicReference, and this returns whatever it currently
     * holds.
     */
    public SettingsData getCachedSettings() {
        Object atomicReference = ((AtomicReference) this.adsConfig).get();
        return (SettingsData) atomicReference;
    }

    /**
     * Sends stored events for one target in repeated batches until the store's guarded check
     * (query 0) turns false, a batch comes back empty, or a batch needs a retry. Each batch ends
     * as status 1 (sent), 2 (retry later), 3 (failed) or 4 (rejected with 400).
     */
    public void uploadEvents(UploadTarget target, int attempt) {
        // Non-null extras turn on two things: a client-metrics event is added to each batch, and
        // the endpoint and API key are read from the extras.
        byte[] extras = target.extras;
        GuardedEventStore store = (GuardedEventStore) this.eventStore;
        // rootDir holds the backend lookup in this role. A null backend fails every batch with
        // status 3 instead of sending it.
        UploadBackend backend = ((BackendLookup) this.rootDir).get(target.backendName);
        // Becomes the largest wait reported by any successful batch. It is recorded once the loop
        // ends.
        long nextRequestWait = 0L;
        while ((Boolean) store.runGuarded(new EventStoreQuery(this, target, 0))) {
            // Query 1 loads the next batch of persisted events for the target.
            Iterable events = (Iterable) store.runGuarded(new EventStoreQuery(this, target, 1));
            // Returning here skips the final NextRequestRecorder call, so a loop that runs out of
            // events records no wait.
            if (!events.iterator().hasNext()) {
                return;
            }
            SendResult result;
            send: {
                if (backend == null) {
                    TransportLog.debug("Uploader", "Unknown backend for %s, deleting event batch for it...", target);
                    result = new SendResult(3, -1L);
                } else {
                    ArrayList list = new ArrayList<>();
                    for (PersistedEvent event : (Iterable<PersistedEvent>) events) {
                        list.add(event.event);
                    }
                    // The metrics event is built from a snapshot loaded through the store. It is
                    // timed with the wall clock in localId and the uptime clock in adsConfig, and
                    // its payload is proto-encoded in memory before the backend decorates it.
                    if (extras != null) {
                        GuardedEventStore metricsStore = (GuardedEventStore) this.assetsDirProvider;
                        ClientMetrics metrics = (ClientMetrics) store.runGuarded(new MetricsLoader(metricsStore, 0));
                        EventBuilder metricsBuilder = new EventBuilder();
                        metricsBuilder.metadata = new HashMap<>();
                        metricsBuilder.eventMillis = ((TimeSource) this.localId).now();
                        metricsBuilder.uptimeMillis = ((TimeSource) this.adsConfig).now();
                        metricsBuilder.name = "GDT_CLIENT_METRICS";
                        PayloadEncoding encoding = new PayloadEncoding("proto");
                        ProtoEncoder encoder = MetricsEncoding.ENCODER;
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        try {
                            encoder.encode(metrics, stream);
                        } catch (IOException e) {
                            // writing to memory; whatever was written is sent
                        }
                        byte[] bytes = stream.toByteArray();
                        metricsBuilder.payload = new EncodedPayload(encoding, bytes);
                        EventRecord metricsEvent = metricsBuilder.build();
                        list.add(((CctBackend) backend).decorate(metricsEvent));
                    }
                    CctBackend cctBackend = (CctBackend) backend;
                    // Groups events by name, keeping their original order within each group.
                    // HashMap does not keep insertion order, so the order of the resulting
                    // requests is unspecified.
                    HashMap eventsByName = new HashMap<>();
                    int size = list.size();
                    int index = 0;
                    while (index < size) {
                        Object item = list.get(index);
                        index++;
                        EventRecord record = (EventRecord) item;
                        String name = record.name;
                        if (!eventsByName.containsKey(name)) {
                            Collection group = new ArrayList<>();
                            group.add(record);
                            eventsByName.put(name, group);
                            continue;
                        }
                        ((List) eventsByName.get(name)).add(record);
                    }
                    // Each name group becomes one LogRequestData. Request time is read from the
                    // backend clocks once per group.
                    ArrayList requests = new ArrayList<>();
                    for (Map.Entry entry : (Set<Map.Entry>) eventsByName.entrySet()) {
                        // Client details come only from the first event's metadata in the group,
                        // so every event in a group is reported with that one device description.
                        EventRecord first = (EventRecord) ((List) entry.getValue()).get(0);
                        QosLevel qos = QosLevel.DEFAULT;
                        long requestTime = cctBackend.wallClock.now();
                        long requestUptime = cctBackend.uptimeClock.now();
                        Integer sdkVersion = first.getInteger("sdk-version");
                        String model = first.getString("model");
                        String hardware = first.getString("hardware");
                        String device = first.getString("device");
                        String product = first.getString("product");
                        String osBuild = first.getString("os-uild");
                        String manufacturer = first.getString("manufacturer");
                        String fingerprint = first.getString("fingerprint");
                        String country = first.getString("country");
                        String locale = first.getString("locale");
                        String mccMnc = first.getString("mcc_mnc");
                        String applicationBuild = first.getString("application_build");
                        ClientInfoData clientData = new ClientInfoData(sdkVersion, model, hardware, device, product,
                                osBuild, manufacturer, fingerprint, locale, country, mccMnc, applicationBuild);
                        ClientInfoWrapper clientInfo = new ClientInfoWrapper(clientData);
                        Integer logSource;
                        String logSourceName;
                        // A numeric group name such as 1000 becomes logSource 1000 with a null
                        // name. A name such as abc fails to parse and becomes logSourceName abc
                        // with a null logSource.
                        try {
                            logSource = Integer.parseInt((String) entry.getKey());
                            logSourceName = null;
                        } catch (NumberFormatException e) {
                            logSourceName = (String) entry.getKey();
                            logSource = null;
                        }
                        // Each record becomes one log event. The bare instance's slots act as
                        // builder fields: eventStore holds proto bytes, localId JSON text, context
                        // the event time, rootDir the uptime, cacheDirProvider the zone offset,
                        // adsConfig network info, fontsDirProvider the code, themeFile compliance
                        // and assetsDirProvider experiment ids.
                        ArrayList logEvents = new ArrayList<>();
                        for (EventRecord record : (List<EventRecord>) entry.getValue()) {
                            EncodedPayload payload = record.payload;
                            byte[] encryptedIds = record.encryptedExperimentIds;
                            PayloadEncoding payloadEncoding = payload.encoding;
                            byte[] payloadBytes = payload.bytes;
                            // a bare instance serves as the builder for one log event
                            AppResourceManager eventBuilder;
                            // Exactly one of the two payload slots gets set. Proto payloads are
                            // sent as raw bytes, and JSON payloads are decoded as UTF-8 text.
                            if (payloadEncoding.equals(new PayloadEncoding("proto"))) {
                                eventBuilder = new AppResourceManager();
                                eventBuilder.eventStore = payloadBytes;
                            } else {
                                // A payload in any other encoding is logged at warn level (5) and
                                // left out of the request, while the other events in the group
                                // still go.
                                if (!payloadEncoding.equals(new PayloadEncoding("json"))) {
                                    String tag = TransportLog.tag("CctTransportBackend");
                                    if (Log.isLoggable(tag, 5)) {
                                        Log.w(tag, "Received event of unsupported encoding " + payloadEncoding + ". Skipping...");
                                    }
                                    continue;
                                }
                                Charset charset = Charset.forName("UTF-8");
                                String json = new String(payloadBytes, charset);
                                eventBuilder = new AppResourceManager();
                                eventBuilder.localId = json;
                            }
                            eventBuilder.context = record.eventMillis;
                            eventBuilder.rootDir = record.uptimeMillis;
                            // A missing tz-offset counts as 0. A non-numeric value makes
                            // Long.valueOf throw NumberFormatException, which the IOException
                            // handler below does not catch.
                            String offset = (String) record.metadata.get("tz-offset");
                            eventBuilder.cacheDirProvider = offset == null ? 0L : Long.valueOf(offset).longValue();
                            // Raw network type and subtype numbers are mapped through lookup
                            // tables. A number the table lacks gives null for that part.
                            int netType = record.getInteger("net-type");
                            NetworkKind networkKind = (NetworkKind) NetworkKind.BY_VALUE.get(netType);
                            int mobileSubtype = record.getInteger("mobile-subtype");
                            MobileSubtypeKind subtypeKind = (MobileSubtypeKind) MobileSubtypeKind.BY_VALUE.get(mobileSubtype);
                            eventBuilder.adsConfig = new NetworkInfoData(networkKind, subtypeKind);
                            Integer code = record.code;
                            // Code and compliance are optional and stay null unless the record
                            // carries them.
                            if (code != null) {
                                eventBuilder.fontsDirProvider = code;
                            }
                            Integer productId = record.productId;
                            if (productId != null) {
                                ProductIdData productData = new ProductIdData(productId);
                                ProductDataHolder productHolder = new ProductDataHolder(productData);
                                ComplianceSource source = ComplianceSource.EVENT_OVERRIDE;
                                eventBuilder.themeFile = new ComplianceData(productHolder);
                            }
                            byte[] experimentIds = record.experimentIds;
                            // Experiment ids are attached when either the plain or the encrypted
                            // array is present. The absent one stays null.
                            if (experimentIds != null || encryptedIds != null) {
                                if (experimentIds == null) {
                                    experimentIds = null;
                                }
                                byte[] encrypted = encryptedIds != null ? encryptedIds : null;
                                eventBuilder.assetsDirProvider = new ExperimentIdsData(experimentIds, encrypted);
                            }
                            // Lists every required property that is still null, in a fixed order.
                            // For example, a null event time alone gives the message "Missing
                            // required properties: eventTimeMs".
                            String missing;
                            if ((Long) eventBuilder.context == null) {
                                missing = " eventTimeMs";
                            } else {
                                missing = "";
                            }
                            if ((Long) eventBuilder.rootDir == null) {
                                missing = missing.concat(" eventUptimeMs");
                            }
                            if ((Long) eventBuilder.cacheDirProvider == null) {
                                missing = missing.concat(" timezoneOffsetSeconds");
                            }
                            // On a missing property StateErrors.fail is called and uploadEvents
                            // returns. The loop stops with no store callback and no next-request
                            // record.
                            if (!missing.isEmpty()) {
                                StateErrors.fail("Missing required properties:".concat(missing));
                                return;
                            }
                            long eventTime = (Long) eventBuilder.context;
                            Integer eventCode = (Integer) eventBuilder.fontsDirProvider;
                            ComplianceData compliance = (ComplianceData) eventBuilder.themeFile;
                            long eventUptime = (Long) eventBuilder.rootDir;
                            byte[] sourceExtension = (byte[]) eventBuilder.eventStore;
                            String sourceExtensionJson = (String) eventBuilder.localId;
                            long timezoneOffset = (Long) eventBuilder.cacheDirProvider;
                            NetworkInfoData networkInfo = (NetworkInfoData) eventBuilder.adsConfig;
                            ExperimentIdsData experimentIdsData = (ExperimentIdsData) eventBuilder.assetsDirProvider;
                            logEvents.add(new LogEventData(eventTime, eventCode, compliance, eventUptime, sourceExtension,
                                    sourceExtensionJson, timezoneOffset, networkInfo, experimentIdsData));
                        }
                        requests.add(new LogRequestData(requestTime, requestUptime, clientInfo, logSource, logSourceName, logEvents));
                    }
                    // All name groups go out together in one batched request.
                    BatchedRequest batch = new BatchedRequest(requests);
                    URL endpoint = cctBackend.endpoint;
                    String apiKey;
                    // Extras can replace the backend's default endpoint and supply an API key.
                    // Extras that cannot be parsed end the batch with status 3 before any request
                    // is made.
                    if (extras != null) {
                        try {
                            DestinationExtras destination = DestinationExtras.parse(extras);
                            apiKey = destination.apiKey;
                            if (apiKey == null) {
                                apiKey = null;
                            }
                            String url = destination.url;
                            if (url != null) {
                                endpoint = CctBackend.parseUrl(url);
                            }
                        } catch (IllegalArgumentException e) {
                            result = new SendResult(3, -1L);
                            break send;
                        }
                    } else {
                        apiKey = null;
                    }
                    try {
                        HttpRequestSpec request = new HttpRequestSpec(endpoint, batch, apiKey);
                        RequestSender sender = new RequestSender(cctBackend, 5);
                        // Follows redirects by resending the same body and key to the new URL. The
                        // batch is sent at most 5 times: redirectsLeft drops 4, 3, 2, 1, 0, and
                        // the loop stops at 0. If the fifth reply is still a redirect, its own
                        // status code decides the outcome.
                        int redirectsLeft = 5;
                        HttpResponseData response;
                        do {
                            response = sender.send(request);
                            URL redirect = (URL) response.redirectUrl;
                            if (redirect != null) {
                                TransportLog.debug("CctTransportBackend", "Following redirect to: %s", redirect);
                                BatchedRequest body = (BatchedRequest) request.body;
                                String key = (String) request.apiKey;
                                request = new HttpRequestSpec(redirect, body, key);
                            } else {
                                request = null;
                            }
                        } while (request != null && --redirectsLeft >= 1);
                        // A 200 carries the server's requested wait before the next upload.
                        int statusCode = response.statusCode;
                        if (statusCode == 200) {
                            long wait = response.nextRequestMillis;
                            result = new SendResult(1, wait);
                            break send;
                        }
                        // 404 and any code of 500 or above map to status 2, so the batch is
                        // retried. 400 maps to 4, and every other code maps to 3. For example, 401
                        // gives 3, and 503 gives 2.
                        result = statusCode < 500 && statusCode != 404
                                ? statusCode == 400 ? new SendResult(4, -1L) : new SendResult(3, -1L)
                                : new SendResult(2, -1L);
                        break send;
                    } catch (IOException e) {
                        // Network failures count as status 2, so the batch is kept for a retry
                        // rather than dropped.
                        TransportLog.error("CctTransportBackend", "Could not make request to the backend", e);
                        result = new SendResult(2, -1L);
                    }
                }
            }
            int outcome = result.status;
            // On a retry, RetryRecorder receives the events and the wait gathered so far. The work
            // is rescheduled with attempt + 1 and the method returns without touching the stored
            // events.
            if (outcome == 2) {
                store.runGuarded(new RetryRecorder(this, events, target, nextRequestWait));
                ((WorkScheduler) this.fontsDirProvider).schedule(target, attempt + 1, true);
                return;
            }
            // Runs for statuses 1, 3 and 4 alike, before the status-specific steps.
            store.runGuarded(new StoreCallback(18, this, events));
            // A success raises the shared wait to the largest value seen. When extras are in use,
            // the client metrics are also reset, after they have gone out.
            if (outcome == 1) {
                nextRequestWait = Math.max(nextRequestWait, result.waitMillis);
                if (extras != null) {
                    store.runGuarded(new MetricsResetCallback(this, 6));
                }
            } else if (outcome == 4) {
                // Counts events per name for a 400 rejection: names A, A, B give A=2 and B=1.
                Map counts = new HashMap<>();
                for (PersistedEvent event : (Iterable<PersistedEvent>) events) {
                    String name = event.event.name;
                    if (!counts.containsKey(name)) {
                        counts.put(name, 1);
                        continue;
                    }
                    counts.put(name, ((Integer) counts.get(name)).intValue() + 1);
                }
                store.runGuarded(new StoreCallback(19, this, counts));
            }
        }
        // Runs only when the guarded check ends the loop. Every return above skips it.
        store.runGuarded(new NextRequestRecorder(this, target, nextRequestWait));
    }

    /**
     * Rebuilds the pack root from scratch. It then unzips previews and fonts, writes theme and
     * fonts metadata that reference each other by localId, and writes the decoded bundled asset as
     * content. It returns the root and throws if the archive has no description.xml.
     */
    public File extractResourcePack(File source) throws Exception {
        File themeContentFile = (File) this.themeFile;
        String id = (String) this.localId;
        File root = (File) this.rootDir;
        root.getClass();
        // The old root is removed whether it is a file or a directory tree, so files from an
        // earlier unpack never mix with the new ones.
        if (root.exists()) {
            if (root.isFile()) {
                root.delete();
            } else {
                FileUtils.deleteRecursively(root);
            }
        }
        root.mkdirs();
        // The archive is opened only after the root is reset. Any throwable is rethrown after
        // CloseHelper.closeFinally closes the archive, and the normal path closes it below.
        ZipFile zipFile = new ZipFile(source);
        DescriptionField description;
        DescriptionField title;
        DescriptionField designer;
        DescriptionField author;
        try {
            // description.xml supplies the title, description, designer and author. Without it
            // nothing is unpacked.
            ZipEntry entry = zipFile.getEntry("description.xml");
            if (entry == null) {
                throw new Exception("description.xml not found");
            }
            InputStream inputStream = zipFile.getInputStream(entry);
            inputStream.getClass();
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream, Charsets.DEFAULT);
            ThemeDescription themeDescription = DescriptionParser.parse(ReaderText.readAll(new BufferedReader(inputStreamReader, 8192)));
            description = themeDescription.description;
            title = themeDescription.title;
            designer = themeDescription.designer;
            author = themeDescription.author;
            // Only files count. An entry starting with preview goes to the previews directory
            // under its last path segment, for example preview/a.png becomes a.png. An entry
            // starting with fonts goes to the fonts target. Both prefix checks are case-sensitive.
            Enumeration<? extends ZipEntry> enumeration = zipFile.entries();
            while (enumeration.hasMoreElements()) {
                ZipEntry zipEntry = enumeration.nextElement();
                if (!zipEntry.isDirectory()) {
                    String name = zipEntry.getName();
                    name.getClass();
                    if (StringExt.startsWith(name, "preview", false)) {
                        Object value = ((Lazy) this.cacheDirProvider).getValue();
                        String name2 = zipEntry.getName();
                        name2.getClass();
                        String fileName = StringPathUtils.substringAfterLast(name2, "/", name2);
                        File previewFile = new File((File) value, fileName);
                        InputStream inputStream2 = zipFile.getInputStream(zipEntry);
                        inputStream2.getClass();
                        FileUtils.writeBytes(previewFile, StreamCopier.readBytes(inputStream2));
                    } else {
                        String name3 = zipEntry.getName();
                        name3.getClass();
                        // Each fonts entry is written to the single file the fonts provider
                        // yields, so a later entry replaces what an earlier one wrote.
                        if (StringExt.startsWith(name3, "fonts", false)) {
                            Object fontsValue = ((Lazy) this.fontsDirProvider).getValue();
                            File fontsFile = (File) fontsValue;
                            InputStream inputStream3 = zipFile.getInputStream(zipEntry);
                            inputStream3.getClass();
                            FileUtils.writeBytes(fontsFile, StreamCopier.readBytes(inputStream3));
                        }
                    }
                }
            }
        } catch (Throwable error) {
            try {
                throw error;
            } finally {
                CloseHelper.closeFinally(zipFile, error);
            }
        }
        zipFile.close();
        // Parent directories are created first, because createNewFile fails when they are missing.
        // createNewFile leaves an existing file untouched.
        File parentFile = themeContentFile.getParentFile();
        if (parentFile != null) {
            parentFile.mkdirs();
        }
        themeContentFile.createNewFile();
        // Theme metadata: unknown online, assembly and product ids are JSON null. Each localized
        // text holds only a fallback entry.
        Object themeMetaFile = ((Lazy) this.eventStore).getValue();
        JSONObject themeMeta = new JSONObject();
        themeMeta.put("localId", id);
        Object nullValue = JSONObject.NULL;
        themeMeta.put("onlineId", nullValue);
        themeMeta.put("assemblyId", nullValue);
        themeMeta.put("productId", nullValue);
        // Both metadata files carry these same fixed values. They are not computed from the
        // archive.
        themeMeta.put("hash", "3a086aa27166dc5ca6961c74e970568e267ff0c3");
        themeMeta.put("platform", 3);
        themeMeta.put("size", 66292);
        themeMeta.put("updatedTime", 1445947670275L);
        themeMeta.put("version", "1.0");
        JSONObject themeAuthors = new JSONObject();
        themeAuthors.put("fallback", author.value());
        themeMeta.put("authors", themeAuthors);
        JSONObject themeDesigners = new JSONObject();
        themeDesigners.put("fallback", designer.value());
        themeMeta.put("designers", themeDesigners);
        JSONObject themeTitles = new JSONObject();
        themeTitles.put("fallback", title.value());
        themeMeta.put("titles", themeTitles);
        JSONObject themeDescriptions = new JSONObject();
        themeDescriptions.put("fallback", description.value());
        themeMeta.put("descriptions", themeDescriptions);
        // Built-in thumbnails come from the font-filter listing and built-in previews from the
        // preview-filter listing. The listings are read after unpacking so they include the new
        // files.
        Map thumbnails = Collections.singletonMap("fallback", listFontNames());
        thumbnails.getClass();
        themeMeta.put("builtInThumbnails", new JSONObject(thumbnails));
        Map previews = Collections.singletonMap("fallback", listPreviewNames());
        previews.getClass();
        themeMeta.put("builtInPreviews", new JSONObject(previews));
        themeMeta.put("thumbnails", new JSONArray());
        themeMeta.put("previews", new JSONArray());
        themeMeta.put("parentResources", new JSONArray());
        // The theme lists a fonts sub-resource with the same localId, and the fonts metadata below
        // lists the theme as its parent. This two-way link is kept only by writing the same id
        // into both.
        JSONArray themeSubResources = new JSONArray();
        JSONObject fontsResource = new JSONObject();
        fontsResource.put("localId", id);
        fontsResource.put("resourceCode", "fonts");
        fontsResource.put("extraMeta", new JSONObject());
        fontsResource.put("metaPath", nullValue);
        fontsResource.put("contentPath", nullValue);
        themeSubResources.put(fontsResource);
        themeMeta.put("subResources", themeSubResources);
        themeMeta.put("extraMeta", new JSONObject());
        themeMeta.put("metaPath", nullValue);
        themeMeta.put("contentPath", nullValue);
        themeMeta.put("rightsPath", nullValue);
        // Written with an indent of 4, so the file is pretty-printed JSON.
        String themeMetaJson = themeMeta.toString(4);
        themeMetaJson.getClass();
        FileUtils.writeText((File) themeMetaFile, themeMetaJson);
        // Fonts metadata repeats the theme's fields and texts. Only the resource links differ: the
        // theme is its parent and it has no sub-resources.
        Object fontsMetaFile = ((Lazy) this.adsConfig).getValue();
        JSONObject fontsMeta = new JSONObject();
        fontsMeta.put("localId", id);
        fontsMeta.put("onlineId", nullValue);
        fontsMeta.put("assemblyId", nullValue);
        fontsMeta.put("productId", nullValue);
        fontsMeta.put("hash", "3a086aa27166dc5ca6961c74e970568e267ff0c3");
        fontsMeta.put("platform", 3);
        fontsMeta.put("size", 66292);
        fontsMeta.put("updatedTime", 1445947670275L);
        fontsMeta.put("version", "1.0");
        JSONObject fontsAuthors = new JSONObject();
        fontsAuthors.put("fallback", author.value());
        fontsMeta.put("authors", fontsAuthors);
        JSONObject fontsDesigners = new JSONObject();
        fontsDesigners.put("fallback", designer.value());
        fontsMeta.put("designers", fontsDesigners);
        JSONObject fontsTitles = new JSONObject();
        fontsTitles.put("fallback", title.value());
        fontsMeta.put("titles", fontsTitles);
        JSONObject fontsDescriptions = new JSONObject();
        fontsDescriptions.put("fallback", description.value());
        fontsMeta.put("descriptions", fontsDescriptions);
        Map fontsThumbnails = Collections.singletonMap("fallback", listFontNames());
        fontsThumbnails.getClass();
        fontsMeta.put("builtInThumbnails", new JSONObject(fontsThumbnails));
        Map fontsPreviews = Collections.singletonMap("fallback", listPreviewNames());
        fontsPreviews.getClass();
        fontsMeta.put("builtInPreviews", new JSONObject(fontsPreviews));
        fontsMeta.put("thumbnails", new JSONArray());
        fontsMeta.put("previews", new JSONArray());
        JSONArray fontsParents = new JSONArray();
        JSONObject themeResource = new JSONObject();
        themeResource.put("localId", id);
        themeResource.put("resourceCode", "theme");
        themeResource.put("extraMeta", new JSONObject());
        themeResource.put("metaPath", nullValue);
        themeResource.put("contentPath", nullValue);
        fontsParents.put(themeResource);
        fontsMeta.put("parentResources", fontsParents);
        fontsMeta.put("subResources", new JSONArray());
        fontsMeta.put("extraMeta", new JSONObject());
        fontsMeta.put("metaPath", nullValue);
        fontsMeta.put("contentPath", nullValue);
        fontsMeta.put("rightsPath", nullValue);
        String fontsMetaJson = fontsMeta.toString(4);
        fontsMetaJson.getClass();
        FileUtils.writeText((File) fontsMetaFile, fontsMetaJson);
        // The content file comes from a bundled asset, not from the archive. The asset is read
        // whole, closed on both paths, and passed through ByteCodec.decode before it is written.
        Object contentFile = ((Lazy) this.assetsDirProvider).getValue();
        AssetManager assets = ((Context) this.context).getAssets();
        assets.getClass();
        InputStream assetStream = assets.open("source/xiaomi/one");
        byte[] assetBytes;
        try {
            assetStream.getClass();
            assetBytes = StreamCopier.readBytes(assetStream);
        } catch (Throwable error) {
            try {
                throw error;
            } finally {
                CloseHelper.closeFinally(assetStream, error);
            }
        }
        assetStream.close();
        FileUtils.writeBytes((File) contentFile, ByteCodec.decode(assetBytes));
        // The caller gets the root holding everything written above.
        return root;
    }

    /**
     * Passes the context, map, zzaya and zzgff slots, each with its expected type, to zzioe.b
     * before they are cast into the AdsComponent. a(Context) and setAdsConfig fill two of those
     * slots, so they are called first.
     */
    public AdsComponent build() {
        zzioe.b((Context) this.cacheDirProvider, Context.class);
        zzioe.b((HashMap) this.eventStore, Map.class);
        zzioe.b((zzaya) this.adsConfig, zzaya.class);
        zzioe.b((zzgff) this.assetsDirProvider, zzgff.class);
        return new AdsComponent((AdsComponentParent) this.context, (AdsComponentConfig) this.rootDir, (Context) this.cacheDirProvider,
                (View) this.fontsDirProvider, (Activity) this.themeFile, (String) this.localId, (HashMap) this.eventStore,
                (zzaya) this.adsConfig, (zzgff) this.assetsDirProvider);
    }

    /**
     * getClass() null-checks the argument before it is stored. It returns this for chaining.
     */
    public AppResourceManager setAdsConfig(zzaya adsSignalBuilder) {
        adsSignalBuilder.getClass();
        this.adsConfig = adsSignalBuilder;
        return this;
    }

    /**
     * Posts the request as JSON and returns the parsed reply. A timeout becomes a zzg with code 4,
     * and any other I/O failure becomes a zzg with code 2.
     */
    public zzcn fetchConsentForm(zzcl request) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL("https://fundingchoicesmessages.google.com/a/consent").openConnection();
            // WebSettings.getDefaultUserAgent needs a Context, and context must hold an
            // Application in this role.
            connection.setRequestProperty("User-Agent", WebSettings.getDefaultUserAgent((Application) this.context));
            // Waits up to 10 seconds to connect and up to 30 seconds for each read.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(30000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(connection.getOutputStream(), "UTF-8");
            try {
                JsonWriter jsonWriter = new JsonWriter(outputStreamWriter);
                try {
                    // Optional fields are written only when non-null, so absent values are left
                    // out rather than sent as JSON null.
                    jsonWriter.beginObject();
                    String appId = request.a;
                    if (appId != null) {
                        jsonWriter.name("admob_app_id");
                        jsonWriter.value(appId);
                    }
                    zzch deviceInfo = request.b;
                    if (deviceInfo != null) {
                        jsonWriter.name("device_info");
                        jsonWriter.beginObject();
                        // An os type of 1 leaves the field out, and a value of 2 writes ANDROID.
                        int osType = deviceInfo.c;
                        if (osType != 1) {
                            jsonWriter.name("os_type");
                            int osIndex = osType - 1;
                            if (osIndex == 0) {
                                jsonWriter.value("UNKNOWN");
                            } else if (osIndex == 1) {
                                jsonWriter.value("ANDROID");
                            }
                        }
                        String model = deviceInfo.a;
                        if (model != null) {
                            jsonWriter.name("model");
                            jsonWriter.value(model);
                        }
                        Integer apiLevel = deviceInfo.b;
                        if (apiLevel != null) {
                            jsonWriter.name("android_api_level");
                            jsonWriter.value(apiLevel);
                        }
                        jsonWriter.endObject();
                    }
                    String languageCode = request.c;
                    if (languageCode != null) {
                        jsonWriter.name("language_code");
                        jsonWriter.value(languageCode);
                    }
                    Boolean underAge = request.d;
                    if (underAge != null) {
                        jsonWriter.name("tag_for_under_age_of_consent");
                        jsonWriter.value(underAge.booleanValue());
                    }
                    // The stored-infos map and the collections below are written only when
                    // non-empty. They are expected to be non-null, since isEmpty is called on them
                    // directly.
                    Map map = request.e;
                    if (!map.isEmpty()) {
                        jsonWriter.name("stored_infos_map");
                        jsonWriter.beginObject();
                        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                            jsonWriter.name((String) entry.getKey());
                            jsonWriter.value((String) entry.getValue());
                        }
                        jsonWriter.endObject();
                    }
                    zzcj screenInfo = request.f;
                    if (screenInfo != null) {
                        jsonWriter.name("screen_info");
                        jsonWriter.beginObject();
                        Integer width = screenInfo.a;
                        if (width != null) {
                            jsonWriter.name("width");
                            jsonWriter.value(width);
                        }
                        Integer height = screenInfo.b;
                        if (height != null) {
                            jsonWriter.name("height");
                            jsonWriter.value(height);
                        }
                        Double density = screenInfo.c;
                        if (density != null) {
                            jsonWriter.name("density");
                            jsonWriter.value(density);
                        }
                        Collection insets = screenInfo.d;
                        if (!insets.isEmpty()) {
                            jsonWriter.name("screen_insets");
                            jsonWriter.beginArray();
                            Iterator it = insets.iterator();
                            while (it.hasNext()) {
                                zzci inset = (zzci) it.next();
                                jsonWriter.beginObject();
                                Integer top = inset.a;
                                if (top != null) {
                                    jsonWriter.name("top");
                                    jsonWriter.value(top);
                                }
                                Integer left = inset.b;
                                if (left != null) {
                                    jsonWriter.name("left");
                                    jsonWriter.value(left);
                                }
                                Integer right = inset.c;
                                if (right != null) {
                                    jsonWriter.name("right");
                                    jsonWriter.value(right);
                                }
                                Integer bottom = inset.d;
                                if (bottom != null) {
                                    jsonWriter.name("bottom");
                                    jsonWriter.value(bottom);
                                }
                                jsonWriter.endObject();
                            }
                            jsonWriter.endArray();
                        }
                        jsonWriter.endObject();
                    }
                    zzcf appInfo = request.g;
                    if (appInfo != null) {
                        jsonWriter.name("app_info");
                        jsonWriter.beginObject();
                        String packageName = appInfo.a;
                        if (packageName != null) {
                            jsonWriter.name("package_name");
                            jsonWriter.value(packageName);
                        }
                        String publisherName = appInfo.b;
                        if (publisherName != null) {
                            jsonWriter.name("publisher_display_name");
                            jsonWriter.value(publisherName);
                        }
                        String version = appInfo.c;
                        if (version != null) {
                            jsonWriter.name("version");
                            jsonWriter.value(version);
                        }
                        jsonWriter.endObject();
                    }
                    zzck sdkInfo = request.h;
                    if (sdkInfo != null) {
                        jsonWriter.name("sdk_info");
                        jsonWriter.beginObject();
                        String sdkVersion = sdkInfo.a;
                        if (sdkVersion != null) {
                            jsonWriter.name("version");
                            jsonWriter.value(sdkVersion);
                        }
                        jsonWriter.endObject();
                    }
                    // Each debug parameter is written by its enum ordinal as a fixed name. An
                    // ordinal above 7 writes nothing.
                    Collection debugParams = request.i;
                    if (!debugParams.isEmpty()) {
                        jsonWriter.name("debug_params");
                        jsonWriter.beginArray();
                        Iterator it2 = debugParams.iterator();
                        while (it2.hasNext()) {
                            switch (((zzcg) it2.next()).ordinal()) {
                                case 0:
                                    jsonWriter.value("DEBUG_PARAM_UNKNOWN");
                                    break;
                                case 1:
                                    jsonWriter.value("ALWAYS_SHOW");
                                    break;
                                case 2:
                                    jsonWriter.value("GEO_OVERRIDE_EEA");
                                    break;
                                case 3:
                                    jsonWriter.value("GEO_OVERRIDE_REGULATED_US_STATE");
                                    break;
                                case 4:
                                    jsonWriter.value("GEO_OVERRIDE_OTHER");
                                    break;
                                case 5:
                                    jsonWriter.value("GEO_OVERRIDE_NON_EEA");
                                    break;
                                case 6:
                                    jsonWriter.value("PREVIEWING_DEBUG_MESSAGES");
                                    break;
                                case 7:
                                    jsonWriter.value("GEO_OVERRIDE_USFL");
                                    break;
                            }
                        }
                        jsonWriter.endArray();
                    }
                    jsonWriter.endObject();
                } catch (Throwable error) {
                    // Closes the writer on failure and keeps any close error as suppressed, so the
                    // first error is the one rethrown.
                    try {
                        jsonWriter.close();
                    } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                    }
                    throw error;
                }
                // Closing the writers flushes the body before the response is read.
                jsonWriter.close();
            } catch (Throwable error) {
                try {
                    outputStreamWriter.close();
                } catch (Throwable closeError) {
                    error.addSuppressed(closeError);
                }
                throw error;
            }
            outputStreamWriter.close();
            // Asking for the response code sends the request.
            int responseCode = connection.getResponseCode();
            if (responseCode != 200) {
                // A \A delimiter makes Scanner return the whole stream as one token. The HTTP code
                // and error body go into an IOException, which the handler below turns into a zzg
                // with code 2.
                String errorBody = new Scanner(connection.getErrorStream()).useDelimiter("\\A").next();
                throw new IOException("Http error code - " + responseCode + ".\n" + errorBody);
            }
            // When this header is present, its value is parsed as the JSON reply and the raw body
            // is kept alongside it in the response.
            String headerField = connection.getHeaderField("x-ump-using-header");
            if (headerField != null) {
                zzcn response = zzcn.a(new JsonReader(new StringReader(headerField)));
                response.a = new Scanner(connection.getInputStream()).useDelimiter("\\A").next();
                return response;
            }
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            zzcn response;
            try {
                // The first line of the body is read and discarded, and the JSON reply is parsed
                // from the rest.
                bufferedReader.readLine();
                JsonReader jsonReader = new JsonReader(bufferedReader);
                try {
                    response = zzcn.a(jsonReader);
                } catch (Throwable error) {
                    try {
                        jsonReader.close();
                    } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                    }
                    throw error;
                }
                jsonReader.close();
            } catch (Throwable error) {
                try {
                    bufferedReader.close();
                } catch (Throwable closeError) {
                    error.addSuppressed(closeError);
                }
                throw error;
            }
            bufferedReader.close();
            // Readers are closed on both paths, with close errors kept as suppressed.
            return response;
        } catch (SocketTimeoutException e) {
            // This catch has to stay above the IOException one. SocketTimeoutException is a
            // subclass of IOException, so in the other order timeouts would be reported with code
            // 2.
            throw sneakyThrow(new zzg(4, e, "The server timed out."));
        } catch (IOException e2) {
            throw sneakyThrow(new zzg(2, e2, "Error making request."));
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At each call site T is inferred as RuntimeException, so the cast is unchecked and lets
        // any throwable through. Callers write throw in front of the call so the compiler knows
        // the method does not continue.
        throw (T) thrown;
    }
}
