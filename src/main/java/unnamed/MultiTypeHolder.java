/*
 * Wraps one delegate object, stored in target, behind many callback and adapter interfaces, and
 * uses the kind code to choose a behaviour where several kinds share one method. Each constructor
 * fixes both fields. Some constructors build the delegate themselves: a deque, a map, a list of
 * longs, a spring-spec wrapper, a weak reference or a consent holder. The (Object, int)
 * constructor takes any object with any kind. Nearly every method casts target to the type it
 * needs and forwards the call, so calling a method that does not match the held object throws
 * ClassCastException. The connection callbacks hold the delegate client's own lock, and onReady
 * and onFailure for kind 15 share the C and D fields of the generator they hold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.media.MediaCodec;
import android.os.Bundle;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.webkit.WebView;

import com.google.android.gms.ads.internal.client.hsdp.HsdpDeepLinkServiceWrapper;
import com.google.android.gms.ads.internal.client.hsdp.IHsdpServiceCallback;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;
import com.google.android.gms.ads.nonagon.signalgeneration.zzbc;
import com.google.android.gms.ads.nonagon.signalgeneration.zzv;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.zabu;
import com.google.android.gms.internal.ads.zzadk;
import com.google.android.gms.internal.ads.zzadn;
import com.google.android.gms.internal.ads.zzafu;
import com.google.android.gms.internal.ads.zzark;
import com.google.android.gms.internal.ads.zzbjg;
import com.google.android.gms.internal.ads.zzbtp;
import com.google.android.gms.internal.ads.zzbug;
import com.google.android.gms.internal.ads.zzbul;
import com.google.android.gms.internal.ads.zzbum;
import com.google.android.gms.internal.ads.zzcbv;
import com.google.android.gms.internal.ads.zzcgn;
import com.google.android.gms.internal.ads.zzcgq;
import com.google.android.gms.internal.ads.zzcku;
import com.google.android.gms.internal.ads.zzcmw;
import com.google.android.gms.internal.ads.zzcnj;
import com.google.android.gms.internal.ads.zzcp;
import com.google.android.gms.internal.ads.zzcyl;
import com.google.android.gms.internal.ads.zzczp;
import com.google.android.gms.internal.ads.zzdfh;
import com.google.android.gms.internal.ads.zzdgv;
import com.google.android.gms.internal.ads.zzdjm;
import com.google.android.gms.internal.ads.zzeu;
import com.google.android.gms.internal.ads.zzguk;
import com.google.android.gms.internal.ads.zzhb;
import com.google.android.gms.internal.ads.zzhcv;
import com.google.android.gms.internal.ads.zzne;
import com.google.android.gms.internal.ads.zznj;
import com.google.android.gms.internal.ads.zzql;
import com.google.android.gms.internal.ads.zztm;
import com.google.android.gms.internal.ads.zzto;
import com.google.android.gms.internal.ads.zztp;
import com.google.android.gms.internal.ads.zztr;
import com.google.android.gms.internal.ads.zztw;
import com.google.android.gms.internal.ads.zzuc;
import com.google.android.gms.internal.ads.zzvh;
import com.google.android.gms.internal.consent_sdk.zzap;
import com.google.android.gms.internal.consent_sdk.zzaz;
import com.google.android.gms.internal.consent_sdk.zzbe;
import com.google.android.gms.internal.consent_sdk.zzbf;
import com.google.android.gms.internal.consent_sdk.zzbs;
import com.google.android.gms.internal.consent_sdk.zzby;
import com.google.android.gms.internal.consent_sdk.zzca;
import com.google.android.gms.internal.consent_sdk.zzce;
import com.google.android.gms.internal.consent_sdk.zztf;
import com.google.android.gms.internal.consent_sdk.zztg;
import com.google.android.gms.internal.consent_sdk.zzti;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.protobuf.ByteString;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.channels.FileChannel;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Objects;

import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One class serves every delegate type: which interface methods are valid for an instance depends
 * only on what target holds, not on the declared interfaces.
 */
public final class MultiTypeHolder implements ViewActionHandler, AnimationSpec, ProviderFactory, CodecAdapter,
		ChannelProvider, ResultCallback, zabu, CustomEventBannerListener, zzhcv, SchemaSource,
 zzaz, zzhb, Resettable, zzcnj, zzcgq, zznj, zzcmw, zzdjm {

    /**
     * Selects the branch in onReady, onFailure, dispatchEvent and run, and records which
     * constructor ran; for example, the spring constructor stores 9 and the consent constructor
     * stores 17.
     */
    public final int kind;
    /**
     * Set exactly once in each constructor; its runtime type follows kind, for example an
     * ArrayDeque for pushRope or a MediaCodec for the codec methods.
     */
    public final Object target;

    /**
     * The WebView and Activity casts run before the delegate is called, so a view of any other
     * type throws before ActionsManager sees the event; onBindView, onShow, onAction, onLoad,
     * onDetach, onOpen and onHide forward the same way.
     */
    @Override
    public void onRender(JSONObject jsonObject, View view, ActionResult result, Object o) {
        WebView webView = (WebView) view;
        Activity activity = (Activity) o;
        ((ActionsManager) target).onRender(jsonObject, webView, result, activity);
    }

    /**
     * Kind 15 reports a successful start, and the default branch passes true to f.U; onFailure is
     * the matching failure path with the same kind split.
     */
    @Override
    public void onReady(Object o) {
        switch (kind){
            case 15:{
                zzbc signals = (zzbc) o;
                int logLevel = zze.b;
                zzo.a("Initialized webview successfully for SDKCore.");
                // The flag read through zzba.e.c.a(zzbjg.pb) gates both this report and the retry
                // in onFailure.
                if ((Boolean) zzba.e.c.a(zzbjg.pb)) {
                    com.google.android.gms.ads.nonagon.signalgeneration.zzap generator = (com.google.android.gms.ads.nonagon.signalgeneration.zzap) target;
                    Pair[] pairArray = new Pair[5];
                    pairArray[0] = new Pair<>("se", "query_g");
                    pairArray[1] = new Pair<>("ad_format", "BANNER");
                    pairArray[2] = new Pair<>("rtype", Integer.toString(6));
                    pairArray[3] = new Pair<>("scar", "true");
                    // D is the attempt counter that onFailure increments before each retry, so
                    // this value tells which attempt succeeded.
                    pairArray[4] = new Pair<>("sgi_rn", Integer.toString(generator.D.get()));
                    zzv.d(generator.l, "sgs", pairArray);
                    // Once C is true, onFailure no longer starts retries even if a later failure
                    // arrives.
                    generator.C.set(true);
                }
            }break;
            default:{
                zzcbv result = (zzcbv) o;
                ((zzczp) target).f.U(true);
            }break;
        }
    }

    @Override
    public void start() {
    }

    @Override
    public void onBindView(JSONObject jsonObject, View view, Object o) {
        WebView webView = (WebView) view;
        Activity activity = (Activity) o;
        ((ActionsManager) target).onBindView(jsonObject, webView, activity);
    }

    /**
     * The roles are reversed here: the argument is the receiver and target is passed into it; kind
     * 27 expects a zzdfh argument, and every other kind expects a zzdgv.
     */
    @Override
    public void dispatchEvent(Object obj) {
        switch (kind){
            case 27:
                ((zzdfh) obj).c0((zzcyl) target);
                break;
            default:
                ((zzdgv) obj).F((zzcbv) target);
                break;
        }
    }

    /**
     * A null callback is ignored, which matches the constructor that accepts a possibly null
     * callback; a RemoteException from d0 is logged and not rethrown, so the caller never sees a
     * failed remote call.
     */
    @Override
    public void onError(Bundle bundle) {
        IHsdpServiceCallback callback = (IHsdpServiceCallback) target;
        if (callback != null) {
            try {
                // lets the compiler accept the RemoteException catch below
                if (false) {
                    throw (RemoteException) null;
                }
                callback.d0(bundle);
            } catch (RemoteException e) {
                zzo.d("RemoteException in onError", e);
            }
        }
    }

    /**
     * Target is the PlaceholderText built by the spring constructor; measure, blend and
     * blendInterval forward to it the same way.
     */
    @Override
    public VectorValue interpolate(VectorValue initialValue, VectorValue targetValue, VectorValue initialVelocity) {
        return ((PlaceholderText) target).interpolate(initialValue, targetValue, initialVelocity);
    }

    /**
     * getClass() only forces a NullPointerException for a null target; the result is false for
     * every target.
     */
    @Override
    public boolean isReady() {
        ((PlaceholderText) target).getClass();
        return false;
    }

    /**
     * Adds one piece to the deque in target while keeping its entries in order of size. A balanced
     * piece that is large enough is pushed as is; a smaller one is merged with smaller entries on
     * top of the stack. An unbalanced n3 is split and both parts are pushed by recursion. The
     * entry pushed first always ends up on the left of any join, so the byte order is kept.
     */
    public void pushRope(ByteString byteString) {
        if (byteString.isBalanced()) {
            int size = byteString.size();
            // When size is not found, binarySearch returns -(p)-1 for insertion point p, and the
            // next two steps turn that into p-1; for example -4 becomes -3 and then 2, the index
            // of the last table entry below size.
            int depth = Arrays.binarySearch(com.google.protobuf.n3.f, size);
            if (depth < 0) {
                depth++;
                depth = -depth - 1;
            }
            // If the stack is empty or its top is at least this threshold, the merging is skipped
            // and the piece is pushed alone at the end.
            int minLength = com.google.protobuf.n3.g(depth + 1);
            ArrayDeque stack = (ArrayDeque) target;
            if (!stack.isEmpty() && ((ByteString) stack.peek()).size() < minLength) {
                // The lower threshold from n3.g(depth) decides how many small entries are gathered
                // before the new piece is attached.
                int smallerMinLength = com.google.protobuf.n3.g(depth);
                ByteString newTree = (ByteString) stack.pop();
                while (!stack.isEmpty() && ((ByteString) stack.peek()).size() < smallerMinLength) {
                    ByteString left = (ByteString) stack.pop();
                    // The popped entry goes on the left because it was pushed earlier, so its
                    // bytes come before those already gathered.
                    newTree = new com.google.protobuf.n3(left, newTree);
                }
                com.google.protobuf.n3 rope = new com.google.protobuf.n3(newTree, byteString);
                // Keeps folding stack entries into the growing rope until the top of the stack is
                // at least the threshold for the rope's own size, or the stack is empty.
                while (!stack.isEmpty()) {
                    int totalLength = rope.a;
                    // Unlike the first lookup, the index is increased after the decode, so an
                    // exact match at index 5 compares against n3.g(6), and an insertion point of 3
                    // compares against n3.g(3).
                    int ropeDepth = Arrays.binarySearch(com.google.protobuf.n3.f, totalLength);
                    if (ropeDepth < 0) {
                        ropeDepth++;
                        ropeDepth = -ropeDepth - 1;
                    }
                    ropeDepth++;
                    int nextMinLength = com.google.protobuf.n3.g(ropeDepth);
                    if (((ByteString) stack.peek()).size() >= nextMinLength) {
                        break;
                    }
                    ByteString left = (ByteString) stack.pop();
                    rope = new com.google.protobuf.n3(left, rope);
                }
                // The whole merged run becomes a single stack entry, and the early return keeps
                // the piece from being pushed a second time below.
                stack.push(rope);
                return;
            }
            stack.push(byteString);
        } else if (byteString instanceof com.google.protobuf.n3) {
            com.google.protobuf.n3 rope = (com.google.protobuf.n3) byteString;
            pushRope(rope.b);
            pushRope(rope.c);
        } else {
            TypeErrors.fail(byteString.getClass(), "Has a new type of ByteString been created? Found ");
        }
    }

    /**
     * Runs under client.l so the flags k, j and i change together. On the first call with k false
     * and a non-null j whose K0() is true, it sets k, calls d.onConnectionSuspended and returns
     * with j and i unchanged. Any other call clears k, forwards the cause to b.u and resets j and
     * i. The finally block releases the lock on both paths.
     */
    @Override
    public void u(int cause) {
        com.google.android.gms.common.api.internal.f client = (com.google.android.gms.common.api.internal.f) target;
        client.l.lock();
        try {
            if (!client.k) {
                ConnectionResult lastResult = client.j;
                if (lastResult != null && lastResult.K0()) {
                    client.k = true;
                    client.d.onConnectionSuspended(cause);
                    return;
                }
            }
            client.k = false;
            client.b.u(cause);
            client.j = null;
            client.i = null;
        } finally {
            client.l.unlock();
        }
    }

    @Override
    public void onShow(JSONObject jsonObject, WebView webView, Object o) {
        Activity activity = (Activity) o;
        ((ActionsManager) target).onShow(jsonObject, webView, activity);
    }

    /**
     * A null client.h takes the given bundle object itself; otherwise the entries of a non-null
     * bundle are merged in with putAll, and keys already present are overwritten. In both cases i
     * becomes ConnectionResult.f before client.h() runs under the same lock.
     */
    @Override
    public void o(Bundle bundle) {
        com.google.android.gms.common.api.internal.f client = (com.google.android.gms.common.api.internal.f) target;
        client.l.lock();
        try {
            Bundle connectionHint = client.h;
            if (connectionHint == null) {
                client.h = bundle;
            } else if (bundle != null) {
                connectionHint.putAll(bundle);
            }
            client.i = ConnectionResult.f;
            client.h();
        } finally {
            client.l.unlock();
        }
    }

    @Override
    public void flush() {
    }

    /**
     * Target must be an array of SchemaSource; only indexes 0 and 1 are checked, in that order, so
     * when both sources can supply the type, index 0 wins. An array shorter than two throws
     * ArrayIndexOutOfBoundsException if its first source lacks the type.
     */
    @Override
    public Dataset findFactory(Class type) {
        for (int i = 0; i < 2; i++) {
            SchemaSource source = ((SchemaSource[]) target)[i];
            if (source.hasFactoryFor(type)) {
                return source.findFactory(type);
            }
        }
        // The null return is reached only if ArgumentErrors.fail returns.
        ArgumentErrors.fail("No factory is available for message type: ".concat(type.getName()));
        return null;
    }

    /**
     * Passes the b field of the zzark target along with the call's own arguments.
     */
    @Override
    public void onResponse(long timeUs, zzeu buffer) {
        zzafu.a(timeUs, buffer, ((zzark) target).b);
    }

    /**
     * In the kind 17 constructor, target is the zztf holder whose a field that constructor fills.
     */
    public zzbe getConsentInfo() {
        return (zzbe) ((zztf) target).d();
    }

    /**
     * ParcelFileDescriptor.getStatSize returns -1 when the descriptor is not a regular file such
     * as a pipe or socket. Only a real file is turned into a channel; the AutoCloseInputStream
     * closes the descriptor when the stream is closed.
     */
    @Override
    public FileChannel openChannel() throws IOException {
        ParcelFileDescriptor descriptor = (ParcelFileDescriptor) target;
        if (descriptor.getStatSize() != -1L) {
            return new ParcelFileDescriptor.AutoCloseInputStream(descriptor).getChannel();
        }
        // The descriptor is closed before the error is reported, so it is not left open on the
        // failing path.
        descriptor.close();
        StateErrors.notAFile(descriptor, "Not a file: ");
        return null;
    }

    /**
     * The raw object from the provider factory is passed through BoundaryReflection.proxyAs to
     * obtain the typed boundary interface; getProfileStore, getStatics and
     * getWebkitToCompatConverter wrap their results the same way.
     */
    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView webView) {
        return (WebViewProviderBoundaryInterface) BoundaryReflection.proxyAs(WebViewProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) target).createWebView(webView));
    }

    /**
     * The interface passes flags last, but MediaCodec takes the presentation time before flags, so
     * the arguments are reordered; the offset is always 0.
     */
    @Override
    public void queueSecureBuffer(int index, SampleInfo sampleInfo, long presentationTimeUs, int flags) {
        ((MediaCodec) target).queueSecureInputBuffer(index, 0, sampleInfo.cryptoInfo, presentationTimeUs, flags);
    }

    @Override
    public void onAction(JSONObject jsonObject, View view, Object o) {
        WebView webView = (WebView) view;
        Activity activity = (Activity) o;
        ((ActionsManager) target).onAction(jsonObject, webView, activity);
    }

    /**
     * For kind 15 it reports an "sgf" event whose sgf_reason is the throwable's message, and logs
     * the failure. It then retries through l6() only while the pb flag is on and onReady has not
     * set C. Because getAndIncrement returns the old count, a limit of 3 from qb allows retries
     * after the failures seen at counts 0, 1 and 2, while the fourth failure sees 3 and stops.
     */
    @Override
    public void onFailure(Throwable throwable) {
        switch (kind){
            case 15:{
                zzt.C.h.d("SignalGeneratorImpl.initializeWebViewForSignalCollection", throwable);
                com.google.android.gms.ads.nonagon.signalgeneration.zzap generator = (com.google.android.gms.ads.nonagon.signalgeneration.zzap) target;
                Pair[] pairArray = new Pair[6];
                pairArray[0] = new Pair<>("sgf_reason", throwable.getMessage());
                pairArray[1] = new Pair<>("se", "query_g");
                pairArray[2] = new Pair<>("ad_format", "BANNER");
                pairArray[3] = new Pair<>("rtype", Integer.toString(6));
                pairArray[4] = new Pair<>("scar", "true");
                pairArray[5] = new Pair<>("sgi_rn", Integer.toString(generator.D.get()));
                zzv.d(generator.l, "sgf", pairArray);
                int logLevel = zze.b;
                zzo.d("Failed to initialize webview for loading SDKCore. ", throwable);
                if ((Boolean) zzba.e.c.a(zzbjg.pb) && !generator.C.get()) {
                    int attempt = generator.D.getAndIncrement();
                    if (attempt < ((Integer) zzba.e.c.a(zzbjg.qb)).intValue()) {
                        generator.l6();
                    }
                }
            }break;
            // Mirrors the default branch of onReady, passing false to f.U instead of true.
            default:{
                ((zzczp) target).f.U(false);
            }break;
        }
    }

    /**
     * Builds an audio renderer and then a video renderer from the context held in target's c
     * field, and returns them in that order, audio at index 0 and video at index 1. Each builder's
     * use flag (c on the sink builder, b on the video builder) is passed to zzguk.f before it is
     * set to true, so these builders are used only once here.
     */
    public zzne[] createRenderers(Handler handler, RendererEventListener videoListener, RendererEventListener audioListener) {
        Context context = ((zzcku) target).c;
        zztp sinkBuilder = new zztp(context);
        zzguk.f(!sinkBuilder.c);
        sinkBuilder.c = true;
        // Without explicit processors, the sink builder gets a zztr built from an empty zzcp
        // array.
        if (sinkBuilder.f == null) {
            zzcp[] processors = new zzcp[0];
            sinkBuilder.f = new zztr(processors);
        }
        com.google.android.gms.internal.ads.zzti capabilities = sinkBuilder.e;
        zztm capabilitiesSource = sinkBuilder.g;
        // When no e is supplied, the g and d defaults are filled first, so the zztg built below
        // reads a non-null g.
        if (capabilities == null) {
            if (capabilitiesSource == null) {
                sinkBuilder.g = new zztm(context);
            }
            if (sinkBuilder.d == null) {
                sinkBuilder.d = zzto.a;
            }
            com.google.android.gms.internal.ads.zztg capabilitiesBuilder = new com.google.android.gms.internal.ads.zztg(context);
            // The sink builder's b is used as a fallback only when the context is null, and it is
            // copied into capabilitiesBuilder.b only when that builder has no context of its own.
            zzql fallback = context != null ? null : sinkBuilder.b;
            Context builderContext = capabilitiesBuilder.a;
            if (builderContext == null) {
                capabilitiesBuilder.b = fallback;
            }
            capabilitiesBuilder.c = sinkBuilder.g;
            if (capabilitiesBuilder.c == null) {
                capabilitiesBuilder.c = new zztm(builderContext);
            }
            sinkBuilder.e = new com.google.android.gms.internal.ads.zzti(capabilitiesBuilder);
        } else {
            // When e is already supplied, g and d are expected to be unset, and each is passed to
            // zzguk.f as a null test.
            zzguk.f(capabilitiesSource == null);
            zzguk.f(sinkBuilder.d == null);
        }
        zztw audioSink = new zztw(sinkBuilder);
        zzvh codecSelector = new zzvh(context);
        zzuc audioRenderer = new zzuc(context, codecSelector, handler, audioListener, audioSink);
        zzadk videoBuilder = new zzadk(context);
        videoBuilder.c = CodecSelectors.DEFAULT;
        videoBuilder.e = handler;
        videoBuilder.f = videoListener;
        zzguk.f(!videoBuilder.b);
        Handler builderHandler = videoBuilder.e;
        // The handler and video listener must be given together or left out together; here both
        // come from the caller's arguments.
        zzguk.f(builderHandler == null && videoBuilder.f == null || builderHandler != null && videoBuilder.f != null);
        videoBuilder.b = true;
        return new zzne[]{audioRenderer, new zzadn(videoBuilder)};
    }

    @Override
    public void shutdown() {
    }

    @Override
    public void onHide(JSONObject jsonObject, WebView webView, ActionResult result, Object o) {
        Activity activity = (Activity) o;
        ((ActionsManager) target).onHide(jsonObject, webView, result, activity);
    }

    /**
     * Forwards the bundle to MediaCodec.setParameters on the codec held in target.
     */
    @Override
    public void applyParameters(Bundle bundle) {
        ((MediaCodec) target).setParameters(bundle);
    }

    @Override
    public long measure(VectorValue initialValue, VectorValue targetValue, VectorValue initialVelocity) {
        return ((PlaceholderText) target).measure(initialValue, targetValue, initialVelocity);
    }

    @Override
    public ProfileStoreBoundaryInterface getProfileStore() {
        return (ProfileStoreBoundaryInterface) BoundaryReflection.proxyAs(ProfileStoreBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) target).getProfileStore());
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        return (StaticsBoundaryInterface) BoundaryReflection.proxyAs(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) target).getStatics());
    }

    @Override
    public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        return (WebkitToCompatConverterBoundaryInterface) BoundaryReflection.proxyAs(WebkitToCompatConverterBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) target).getWebkitToCompatConverter());
    }

    /**
     * As in queueSecureBuffer, the interface order (index, size, flags, time) is mapped to
     * MediaCodec's (index, offset 0, size, time, flags).
     */
    @Override
    public void queueInput(int index, int size, int flags, long presentationTimeUs) {
        ((MediaCodec) target).queueInputBuffer(index, 0, size, presentationTimeUs, flags);
    }

    @Override
    public void onLoad(JSONObject jsonObject, View view, Object o) {
        WebView webView = (WebView) view;
        Activity activity = (Activity) o;
        ((ActionsManager) target).onLoad(jsonObject, webView, activity);
    }

    @Override
    public void A(ConnectionResult connectionResult) {
        com.google.android.gms.common.api.internal.f client = (com.google.android.gms.common.api.internal.f) target;
        client.l.lock();
        try {
            client.i = connectionResult;
            client.h();
        } finally {
            client.l.unlock();
        }
    }

    /**
     * Only settings_version 3 gets the JSON transform; any other version is logged and falls back
     * to the default transform, and both parse with target as the SettingsContext. A missing or
     * non-integer version key makes getInt throw JSONException to the caller.
     */
    public Settings parseSettings(JSONObject jsonObject) throws JSONException {
        SettingsTransform transform;
        int version = jsonObject.getInt("settings_version");
        if (version == 3) {
            transform = new JsonSettingsTransform(18);
        } else {
            Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version " + version + ". Using default settings values.", null);
            transform = new FallbackSettingsTransform(26);
        }
        return transform.parse((SettingsContext) target, jsonObject);
    }

    @Override
    public void reset() {
    }

    /**
     * Kind 21 records an engine-load latency and schedules a DelayedEngineCallback, kind 22 calls
     * d.e() on the zzbug loader, and every other kind calls c() on a zzcgn target.
     */
    @Override
    public void run() {
        switch (kind){
            case 21:{
                EngineLoadTimer timer = (EngineLoadTimer) target;
                zzt.C.k.getClass();
                long startTime = timer.startTime;
                ArrayList latencies = (ArrayList) timer.latencies;
                // Appends the milliseconds elapsed since timer.startTime; the log line below
                // always reports the first entry in latencies, which is this one only when the
                // list was empty before.
                latencies.add(System.currentTimeMillis() - startTime);
                String message = "LoadNewJavascriptEngine(onEngLoaded) latency is " + latencies.get(0) + " ms.";
                zze.k(message);
                Handler handler = zzs.l;
                Runnable callback = new DelayedEngineCallback((zzbum) timer.engine, (zzbul) timer.listener, (zzbtp) timer.request, latencies, startTime, 1);
                // Handler.postDelayed takes milliseconds, so the configured zzbjg.d value is the
                // wait before the callback runs on zzs.l.
                handler.postDelayed(callback, ((Integer) zzba.e.c.a(zzbjg.d)).intValue());
            }break;
            case 22:{
                ((zzbug) target).d.e();
            }break;
            default:{
                ((zzcgn) target).c();
            }break;
        }
    }

    /**
     * Uses the same two-source scan as findFactory, so the two methods agree on which types can be
     * served.
     */
    @Override
    public boolean hasFactoryFor(Class type) {
        int i = 0;
        while (i < 2) {
            if (((SchemaSource[]) target)[i].hasFactoryFor(type)) {
                return true;
            }
            ++i;
        }
        return false;
    }

    /**
     * Kind 4 gets a KeyedRegistry, and kind 23 gets a CompactMap wrapped by
     * Collections.synchronizedMap so that each map call is synchronized. Every other kind gets the
     * empty ArrayDeque that pushRope expects.
     */
    public MultiTypeHolder(int kind) {
        this.kind=kind;
        switch (kind){
            case 4:{
                target=new KeyedRegistry(26);
            }break;
            case 23:{
                target=Collections.synchronizedMap(new CompactMap(0));
            }break;
            default:{
                target=new ArrayDeque();
            }break;
        }
    }

    /**
     * Sets kind 17 and requires a non-null consentFactory; for null, it calls NullChecks.fail and
     * then throw null, which throws NullPointerException if fail returns. The zztf holder is
     * created and handed to the zzce before its a field is set, so the object graph can refer to
     * the holder first and receive infoProvider afterwards.
     */
    public MultiTypeHolder(ConsentModule module, zzbs consentFactory) {
        this.kind=17;
        zzti application = module.application;
        zzca applicationFactory = new zzca(application);
        zztg applicationProvider = zztg.a(applicationFactory);
        if (consentFactory != null) {
            zzti consentInstance = new zzti(consentFactory);
            zztf holder = new zztf();
            target = holder;
            zzti moduleApplication = module.application;
            zztg threadProvider = module.threadProvider;
            zzap consentHolder = module.consentHolder;
            zztg sharedStore = module.sharedStore;
            zzce consentData = new zzce(moduleApplication, applicationProvider, threadProvider, consentHolder, holder, sharedStore);
            holder = (zztf) target;
            zzby consentLoader = new zzby(applicationProvider, consentData);
            zztg loaderProvider = module.loaderProvider;
            zztg formProvider = module.formProvider;
            zztg infoProvider = zztg.a(new zzbf(moduleApplication, loaderProvider, applicationProvider, sharedStore, consentInstance, consentLoader, formProvider));
            // The holder's a may be assigned only once; if it is already set,
            // StateErrors.alreadySet runs and throw null follows.
            if (holder.a != null) {
                StateErrors.alreadySet();
                throw null;
            }
            holder.a = infoProvider;
            return;
        }
        NullChecks.fail("instance cannot be null");
        throw null;
    }

    /**
     * Keeps the SideSheetBehavior as target under kind 2.
     */
    public MultiTypeHolder(SideSheetBehavior sideSheetBehavior) {
        this.kind=2;
        target = sideSheetBehavior;
        new SheetCallback(this, 3);
    }

    /**
     * Arrays.copyOf isolates the list from later writes to the caller's array, and a null array
     * gives an empty list; addAll inserts at list.size, which is the end of the new list.
     */
    public MultiTypeHolder(long[] values) {
        this.kind=3;
        LongArrayList list;
        if (values != null) {
            long[] copy = Arrays.copyOf(values, values.length);
            list = new LongArrayList(copy.length);
            list.addAll(list.size, copy);
        } else {
            list = new LongArrayList();
        }
        target = list;
    }

    @Override
    public String[] getFeatures() {
        return ((WebViewProviderFactoryBoundaryInterface) target).getSupportedFeatures();
    }

    @Override
    public VectorValue blend(long playTimeNanos, VectorValue initialValue, VectorValue targetValue, VectorValue initialVelocity) {
        return ((PlaceholderText) target).blend(playTimeNanos, initialValue, targetValue, initialVelocity);
    }

    @Override
    public VectorValue blendInterval(long playTimeNanos, VectorValue initialValue, VectorValue targetValue, VectorValue initialVelocity) {
        return ((PlaceholderText) target).blendInterval(playTimeNanos, initialValue, targetValue, initialVelocity);
    }

    /**
     * Only the callback is kept, and it may be null; onError, onDismissed and onShown then skip
     * the call.
     */
    public MultiTypeHolder(HsdpDeepLinkServiceWrapper wrapper, IHsdpServiceCallback callback) {
        this.kind=20;
        target = callback;
    }

    public MultiTypeHolder(zzbug loader) {
        this.kind=22;
        // Rejects a null loader here, so the kind 22 branch of run never dereferences a null
        // target.
        Objects.requireNonNull(loader);
        target = loader;
    }

    public MultiTypeHolder(float dampingRatio, float stiffness, VectorValue threshold) {
        this.kind=9;
        int[] switchMap = SwitchMappings.VALUES;
        // The shared SpecDefaults.SPRING is used only for exactly (1.0f, 1500f, null); otherwise a
        // threshold selects VectorSpringSpec and no threshold selects FloatSpringSpec, so (0.5f,
        // 1500f, null) builds a new FloatSpringSpec.
        FloatSpec spec = threshold == null && dampingRatio == 1.0f && stiffness == 1500.0f ? SpecDefaults.SPRING : (threshold != null ? new VectorSpringSpec(dampingRatio, stiffness, threshold) : new FloatSpringSpec(dampingRatio, stiffness));
        target = new PlaceholderText(spec);
    }

    public MultiTypeHolder(ReferenceTarget referent) {
        this.kind=10;
        // getClass() throws NullPointerException for a null referent before the WeakReference is
        // made, so the holder never wraps null and does not keep the referent alive.
        referent.getClass();
        target = new WeakReference<>(referent);
    }

    /**
     * The caller's int becomes kind unchecked, so it must match the intended switch branch, such
     * as 15, 21 or 27, and obj must be of the type that branch casts to.
     */
    public MultiTypeHolder(Object obj, int i) {
        this.kind=i;
        target = obj;
    }

    @Override
    public void onOpen(JSONObject jsonObject, View view, ActionOptions options, Object o) {
        WebView webView = (WebView) view;
        Activity activity = (Activity) o;
        ((ActionsManager) target).onOpen(jsonObject, webView, options, activity);
    }

    /**
     * Same null skip and RemoteException logging as onError, but it forwards through o0; onShown
     * does the same through t0.
     */
    @Override
    public void onDismissed(Bundle bundle) {
        IHsdpServiceCallback callback = (IHsdpServiceCallback) target;
        if (callback != null) {
            try {
                // lets the compiler accept the RemoteException catch below
                if (false) {
                    throw (RemoteException) null;
                }
                callback.o0(bundle);
            } catch (RemoteException e) {
                zzo.d("RemoteException in onDismissed", e);
            }
        }
    }

    @Override
    public void onDetach(JSONObject jsonObject, View view, Object o) {
        WebView webView = (WebView) view;
        Activity activity = (Activity) o;
        ((ActionsManager) target).onDetach(jsonObject, webView, activity);
    }

    @Override
    public void onShown(Bundle bundle) {
        IHsdpServiceCallback callback = (IHsdpServiceCallback) target;
        if (callback != null) {
            try {
                // lets the compiler accept the RemoteException catch below
                if (false) {
                    throw (RemoteException) null;
                }
                callback.t0(bundle);
            } catch (RemoteException e) {
                zzo.d("RemoteException in onShown", e);
            }
        }
    }
}
