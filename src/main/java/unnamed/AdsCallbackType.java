/*
 * A multipurpose callback object whose int type picks how the switch-based methods behave. a_4
 * casts a listener to the interface expected for that type and calls one method on it. zza_5 reads
 * one value from a static holder and returns it boxed. The shared VARIANT_ constants are
 * preallocated instances for specific codes, so callers choose behaviour by choosing an instance.
 * The other methods ignore type: asInterface wraps an IBinder, getAdapterStatusMap reports one
 * ready adapter, k_3 turns a request/response record into JSON, and k destroys its target.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.internal.client.zzay;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zzbh;
import com.google.android.gms.ads.internal.client.zzeu;
import com.google.android.gms.ads.internal.overlay.zzr;
import com.google.android.gms.internal.ads.zzbhg;
import com.google.android.gms.internal.ads.zzbjg;
import com.google.android.gms.internal.ads.zzbra;
import com.google.android.gms.internal.ads.zzbut;
import com.google.android.gms.internal.ads.zzcbx;
import com.google.android.gms.internal.ads.zzclm;
import com.google.android.gms.internal.ads.zzdjm;
import com.google.android.gms.internal.ads.zzdkx;
import com.google.android.gms.internal.ads.zzdlw;
import com.google.android.gms.internal.ads.zzejd;
import com.google.android.gms.internal.ads.zzejj;
import com.google.android.gms.internal.ads.zzfii;
import com.google.android.gms.internal.ads.zzfua;
import com.google.android.gms.internal.ads.zzgav;
import com.google.android.gms.internal.ads.zzgvc;
import com.google.android.gms.internal.ads.zzhcv;
import com.google.android.gms.internal.measurement.zzags;
import com.google.android.gms.internal.measurement.zzahk;
import com.google.android.gms.internal.measurement.zzahl;
import com.google.android.gms.internal.measurement.zzahw;
import com.google.android.gms.internal.measurement.zzahx;
import com.google.android.gms.internal.measurement.zzahz;
import com.google.android.gms.internal.measurement.zzaia;
import com.google.android.gms.internal.measurement.zzaic;
import com.google.android.gms.internal.measurement.zzaif;
import com.google.android.gms.internal.measurement.zzaii;
import com.google.android.gms.internal.measurement.zzaij;
import com.google.android.gms.internal.measurement.zzaix;
import com.google.android.gms.internal.measurement.zzaiy;
import com.google.android.gms.measurement.internal.zzfy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdsCallbackType implements zzdjm, InterfaceConverter, zzhcv, OnUserEarnedRewardListener, zzbut, InitializationStatus, zzfii, ServiceCallback, zzgav, zzgvc {

    /**
     * Set once at construction. Both a_4 and zza_5 switch on it, and any code missing from a
     * switch falls to that switch's default.
     */
    public final int type;
    /**
     * One shared instance per listed code. Code 14 has no constant here; it comes from the zzeu
     * constructor.
     */
    public static final AdsCallbackType VARIANT_6 = new AdsCallbackType(6);
    public static final AdsCallbackType VARIANT_13 = new AdsCallbackType(13);
    public static final AdsCallbackType VARIANT_5 = new AdsCallbackType(5);
    public static final AdsCallbackType VARIANT_11 = new AdsCallbackType(11);
    public static final AdsCallbackType VARIANT_1 = new AdsCallbackType(1);
    public static final AdsCallbackType VARIANT_0 = new AdsCallbackType(0);
    public static final AdsCallbackType VARIANT_29 = new AdsCallbackType(29);
    public static final AdsCallbackType VARIANT_9 = new AdsCallbackType(9);
    public static final AdsCallbackType VARIANT_19 = new AdsCallbackType(19);
    public static final AdsCallbackType VARIANT_3 = new AdsCallbackType(3);
    public static final AdsCallbackType VARIANT_2 = new AdsCallbackType(2);
    public static final AdsCallbackType VARIANT_15 = new AdsCallbackType(15);
    public static final AdsCallbackType VARIANT_16 = new AdsCallbackType(16);
    public static final AdsCallbackType VARIANT_24 = new AdsCallbackType(24);
    public static final AdsCallbackType VARIANT_8 = new AdsCallbackType(8);
    public static final AdsCallbackType VARIANT_21 = new AdsCallbackType(21);
    public static final AdsCallbackType VARIANT_26 = new AdsCallbackType(26);
    public static final AdsCallbackType VARIANT_23 = new AdsCallbackType(23);
    public static final AdsCallbackType VARIANT_20 = new AdsCallbackType(20);
    public static final AdsCallbackType VARIANT_25 = new AdsCallbackType(25);
    public static final AdsCallbackType VARIANT_18 = new AdsCallbackType(18);
    public static final AdsCallbackType VARIANT_4 = new AdsCallbackType(4);
    public static final AdsCallbackType VARIANT_17 = new AdsCallbackType(17);
    public static final AdsCallbackType VARIANT_22 = new AdsCallbackType(22);
    public static final AdsCallbackType VARIANT_10 = new AdsCallbackType(10);

    /**
     * The client argument is not stored. Every instance built this way gets type 14, which a_4
     * sends to its default branch and for which zza_5 returns -1.
     */
    public AdsCallbackType(zzeu client) {
        this.type = 14;
    }

    public AdsCallbackType(final int type) {
        this.type = type;
    }

    @Override
    public void a_4(Object listener){
        switch (this.type) {
            case 0 :
                ((zzdkx) listener).e();
                break;
            case 2 :
                ((zzdlw) listener).I();
                break;
            case 3 :
                ((zzbra) listener).f();
                break;
            case 4 :
                ((VideoController.VideoLifecycleCallbacks) listener).getClass();
                break;
            case 16 :
                ((zzbh) listener).A();
                break;
            case 17 :
                ((zzfua) listener).a();
                break;
            case 21 :
                ((zzr) listener).F2();
                break;
            default :
                ((zzbhg) listener).g();
                break;
        }
    }

    @Override
    public Object asInterface(IBinder iBinder) {
        int ignored = HpoaServiceStub.marker;
        if (iBinder == null) {
            return null;
        } else {
            IInterface localInterface = iBinder.queryLocalInterface("com.google.android.play.core.hsdp.protocol.IHpoaService");
            if (localInterface instanceof HpoaService) {
                return (HpoaService) localInterface;
            } else {
                return new HpoaServiceProxy(iBinder, "com.google.android.play.core.hsdp.protocol.IHpoaService");
            }
        }
    }

    @Override
    public void d() {
    }

    @Override
    public Map getAdapterStatusMap() {
        // A new map is built on each call and holds exactly one entry, so a caller that changes it
        // does not affect later results.
        HashMap map = new HashMap();
        map.put("com.google.android.gms.ads.MobileAds", new ReadyAdapterStatus());
        return map;
    }

    @Override
    public JSONObject k_3(Object value) throws JSONException {
        zzejd record = (zzejd) value;
        JSONObject root = new JSONObject();
        JSONObject request = new JSONObject();
        JSONObject response = new JSONObject();
        // The raw request URL and POST body are added only when this config flag evaluates to
        // true. base_url and signals are added regardless.
        ConfigFlag flag = zzbjg.Oa;
        if (((Boolean)zzba.e.c.a(flag)).booleanValue()) {
            zzcbx adRequest = record.c;
            request.put("ad_request_url", adRequest.f);
            request.put("ad_request_post_body", adRequest.c);
        }

        zzcbx adRequest = record.c;

        request.put("base_url", adRequest.b);
        request.put("signals", record.b);
        zzejj adResponse = record.a;
        response.put("body", adResponse.c);
        // With Android's JSONObject, putting a null value removes the key instead of storing it,
        // so absent fields simply do not appear.
        response.put("headers", zzay.g.a.k(adResponse.b));
        response.put("response_code", adResponse.a);
        response.put("latency", adResponse.d);
        root.put("request", request);
        root.put("response", response);
        // flags sits at the top level next to request and response, even though it is read from
        // the request part of the record.
        root.put("flags", adRequest.h);

        return root;
    }

    @Override
    public void s(Throwable error) {
    }

    @Override
    public Object zza_5() {
        switch (this.type) {
            case 1 :
                List measurementList = zzfy.a;
                return zzaic.b.get().g();
            case 5 :
                measurementList = zzfy.a;
                return zzaic.b.get().d();
            case 6 :
                measurementList = zzfy.a;
                return (int) zzags.b.get().L();
            case 8 :
                measurementList = zzfy.a;
                return (int) zzags.b.get().v();
            case 9 :
                measurementList = zzfy.a;
                return zzags.b.get().b();
            case 11 :
                measurementList = zzfy.a;
                return (int) zzags.b.get().Y();
            case 13 :
                measurementList = zzfy.a;
                return (int) zzags.b.get().F();
            case 15 :
                measurementList = zzfy.a;
                return (int) zzags.b.get().q0();
            case 18 :
                measurementList = zzfy.a;
                return ((zzahx)zzahw.b.a.a).zza();
            case 19 :
                measurementList = zzfy.a;
                return ((zzahl)zzahk.b.a.a).d();
            case 20 :
                measurementList = zzfy.a;
                return ((zzaiy)zzaix.b.a.a).zza();
            case 23 :
                measurementList = zzfy.a;
                return zzaif.b.get().g();
            case 24 :
                measurementList = zzfy.a;
                return ((zzaij)zzaii.b.a.a).zza();
            case 25 :
                measurementList = zzfy.a;
                return (int) zzags.b.get().r0();
            case 26 :
                boolean enabled = ((zzaia)zzahz.b.a.a).zza();
                return new Boolean(enabled);
        }

        return -1;
    }

    @Override
    public void k(Object target){
        ((zzclm) target).destroy();
    }

}
