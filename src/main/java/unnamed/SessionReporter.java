/*
 * Builds device-environment reports and decrypts session payloads. Once initialize has stored the
 * application context and installed a DeviceCheckRunner as sources, buildReport runs two probes
 * and each environment check. It folds their codes, errors and details into a scored DeviceReport
 * and caches it. decryptPayload takes a single-use key entry out of the session cache and opens an
 * authenticated-encryption payload with a key derived from it. One constructor wires in parts
 * given by the caller and merges a list of sources; the other builds its own cipher, store,
 * fetcher and cache around a session lock.
 */
package unnamed;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class SessionReporter {
    public final Object cryptor;
    public Object contextHolder;
    public Object sources;
    public final Object lock;
    public final Object store;
    public final Object fetcher;
    public final Object cache;
    /**
     * Last report built; volatile, so a report written by buildReport on one thread is visible to
     * readers on other threads.
     */
    public volatile Object cachedReport;

    public SessionReporter(ReportCryptor cryptor, ReportStore store, ReportFetcher fetcher, Supplier cache, ReportContext context, List list) {
        this.lock = new Object();
        this.cachedReport = null;
        this.cryptor = cryptor;
        this.store = store;
        this.fetcher = fetcher;
        this.cache = cache;
        this.contextHolder = context;
        ArrayList collected = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            // Each element is cast to ReportSource, so any other element type throws
            // ClassCastException here.
            collected.add((ReportSource) it.next());
        }
        // An empty list becomes the shared EmptyReportSource, a single source is used as is, and
        // two or more are wrapped in a CompositeReportSource over a fresh copy of the list.
        this.sources = collected.isEmpty() ? EmptyReportSource.INSTANCE : collected.size() == 1 ? (ReportSource) collected.get(0) : new CompositeReportSource(new ArrayList(collected));
    }

    public SessionReporter(SessionLock sessionLock) {
        PayloadCipher payloadCipher = new PayloadCipher();
        FontPackBuilder initialBuilder = new FontPackBuilder(6);
        // Seeds cachedReport with a report from a freshly made builder, so readers have a report
        // before buildReport runs.
        this.cachedReport = new DeviceReport(initialBuilder);
        this.lock = sessionLock;
        this.cryptor = payloadCipher;
        SessionStore sessionStore = new SessionStore(3);
        this.store = sessionStore;
        // The fetcher shares the cipher, store and lock instances created here.
        this.fetcher = new SessionFetcher(payloadCipher, sessionStore, sessionLock);
        this.cache = new SessionCache(12);
    }

    /**
     * Returns null after a warning unless sources is a DeviceCheckRunner, which initialize
     * installs.
     */
    public DeviceReport buildReport() {
        FirstStageResult firstStageResult;
        DeviceCheckRunner runner = this.sources instanceof DeviceCheckRunner ? (DeviceCheckRunner) this.sources : null;
        if (runner != null) {
            ArrayList errors = new ArrayList();
            ArrayList allCodes = new ArrayList();
            try {
                // A throwing first probe is recorded as an error and replaced by a result with
                // both flags true and code 7, so it adds the code but no score.
                firstStageResult = runner.firstProbe.probe(runner.context);
            } catch (Exception e) {
                errors.add(StringFog.decrypt("", "") + e.getMessage());
                ArrayList fallbackCodes = new ArrayList();
                fallbackCodes.add(7);
                firstStageResult = new FirstStageResult(true, true, fallbackCodes);
            }
            allCodes.addAll(firstStageResult.codes);
            SecondStageResult secondStageResult;
            try {
                // Likewise, a throwing second probe becomes a result with all four flags true and
                // code 21, adding no score.
                secondStageResult = runner.secondProbe.probe(runner.context);
            } catch (Exception e) {
                errors.add(StringFog.decrypt("", "") + e.getMessage());
                ArrayList fallbackCodes = new ArrayList();
                fallbackCodes.add(21);
                secondStageResult = new SecondStageResult(true, true, true, true, fallbackCodes);
            }
            allCodes.addAll(secondStageResult.codes);
            HashMap detailsByName = new HashMap();
            ArrayList secondaryCodes = new ArrayList();
            ArrayList rangeCodes = new ArrayList();
            ArrayList results = new ArrayList();
            Iterator it = runner.checks.iterator();
            while (it.hasNext()) {
                EnvironmentCheck check = (EnvironmentCheck) it.next();
                try {
                    // Checks run independently: an exception from one is recorded and the loop
                    // moves on to the next.
                    CheckResult checkResult = check.check();
                    results.add(new NamedCheckResult(check.getName(), checkResult));
                    allCodes.addAll(checkResult.codes);
                    // An error message is kept only for checks that detected nothing.
                    if (!checkResult.detected && checkResult.error != null) {
                        errors.add(check.getName() + StringFog.decrypt("", "") + checkResult.error);
                    }
                    if (checkResult.details != null) {
                        detailsByName.put(check.getName(), checkResult.details);
                    }
                    check.getName();
                    Iterator codeIterator = checkResult.codes.iterator();
                    while (codeIterator.hasNext()) {
                        Integer code = (Integer) codeIterator.next();
                        int intValue = code.intValue();
                        // Codes 30 to 33, 40 to 42 and 44 go only into allCodes; 60 to 64 also go
                        // to secondaryCodes and 50 to 56 to rangeCodes. Any other code, such as 43
                        // or 57, also lands only in allCodes.
                        if (intValue != 30 && intValue != 31 && intValue != 33 && intValue != 32 && intValue != 40 && intValue != 42 && intValue != 44 && intValue != 41) {
                            if (intValue == 63 || intValue == 64 || intValue == 61 || intValue == 62 || intValue == 60) {
                                secondaryCodes.add(code);
                            } else if (intValue >= 50 && intValue <= 56) {
                                rangeCodes.add(code);
                            }
                        }
                    }
                } catch (Exception e) {
                    errors.add(check.getName() + StringFog.decrypt("", "") + e.getMessage());
                    // A failed check still gets a result, undetected and with no codes, so it adds
                    // nothing to the score.
                    results.add(new NamedCheckResult(check.getName(), new CheckResult(null, null, Collections.emptyList(), false)));
                }
            }
            // One point per failed first-stage flag, two if every second-stage flag failed, plus the weight of each detected check
            int score = firstStageResult.primaryOk ? 0 : 1;
            if (!firstStageResult.secondaryOk) {
                score += 1;
            }
            if (!secondStageResult.firstOk && !secondStageResult.secondOk && !secondStageResult.thirdOk && !secondStageResult.fourthOk) {
                score += 2;
            }
            Iterator resultIterator = results.iterator();
            while (resultIterator.hasNext()) {
                NamedCheckResult namedResult = (NamedCheckResult) resultIterator.next();
                if (namedResult.result.detected) {
                    // An unlisted name weighs 1. Example: primaryOk false, secondaryOk true, all
                    // four second-stage flags false, and two detected checks weighted 3 and
                    // unlisted give 1 + 0 + 2 + 3 + 1 = 7.
                    Integer weight = (Integer) DeviceCheckRunner.WEIGHTS.get(namedResult.name);
                    score += weight != null ? weight.intValue() : 1;
                }
            }
            FontPackBuilder builder = new FontPackBuilder(6);
            builder.sdkVersion = score;
            builder.host = secondaryCodes;
            builder.workDir = rangeCodes;
            builder.packageName = detailsByName;
            // allCodes holds every probe and check code in run order, duplicates kept, including
            // codes also filed in host or workDir.
            builder.manifestBytes = allCodes;
            builder.appName = errors;
            DeviceReport report = new DeviceReport(builder);
            // The new report replaces cachedReport before it is returned.
            this.cachedReport = report;
            return report;
        }
        Preconditions2.warn(StringFog.decrypt("", ""));
        return null;
    }

    public void initialize(Context context) {
        // Keeps the application context, so the reporter does not hold on to the passed context
        // itself.
        this.contextHolder = context.getApplicationContext();
        // Replaces whatever sources held with a runner over the four environment checks, then
        // builds the first report at once.
        this.sources = new DeviceCheckRunner((Context) this.contextHolder, Arrays.asList(new EnvironmentCheck[]{new FirstEnvironmentCheck((Context) this.contextHolder), new SecondEnvironmentCheck((Context) this.contextHolder), new ThirdEnvironmentCheck((Context) this.contextHolder), new FourthEnvironmentCheck((Context) this.contextHolder)}));
        buildReport();
    }

    public byte[] decryptPayload(String sessionKey, byte[] payload) {
        SessionCache sessionCache = (SessionCache) this.cache;
        // remove makes each entry single-use, so a second call with the same key finds nothing and
        // returns null; an entry older than maxAgeMillis is dropped the same way.
        SessionEntry entry = (SessionEntry) ((ConcurrentHashMap) sessionCache.entries).remove(sessionKey);
        if (entry == null || System.currentTimeMillis() - entry.createdAt > sessionCache.maxAgeMillis) {
            entry = null;
        }
        if (entry != null) {
            PayloadCipher payloadCipher = (PayloadCipher) this.cryptor;
            String message;
            Charset charset = TextEncoding.CHARSET;
            // Payload layout: one byte nonce length, the nonce, then the ciphertext with its tag
            if (payload.length >= 29) {
                // The first byte is read unsigned; e.g. 12 gives nonceEnd 13, so the nonce is
                // bytes 1 to 12 and the ciphertext starts at byte 13.
                int nonceEnd = (payload[0] & 255) + 1;
                if (nonceEnd <= payload.length) {
                    byte[] nonce = Arrays.copyOfRange(payload, 1, nonceEnd);
                    byte[] ciphertext = Arrays.copyOfRange(payload, nonceEnd, payload.length);
                    if (ciphertext.length >= 16) {
                        Objects.requireNonNull(payloadCipher);
                        byte[] infoPrefix = PayloadCipher.INFO_PREFIX;
                        // The info bytes are INFO_PREFIX followed by 0, 1 and 2.
                        byte[] info = new byte[infoPrefix.length + 3];
                        System.arraycopy(infoPrefix, 0, info, 0, infoPrefix.length);
                        info[infoPrefix.length] = 0;
                        info[infoPrefix.length + 1] = 1;
                        info[infoPrefix.length + 2] = 2;
                        // The key is derived from the entry's key material, the payload's own
                        // nonce and those info bytes.
                        byte[] key = PayloadCipher.deriveKey(entry.keyMaterial, nonce, info);
                        byte[] associatedData = entry.associatedData.getBytes(TextEncoding.CHARSET);
                        int length = key.length;
                        byte[] plaintext = null;
                        // Only a 32-byte derived key and a 12-byte nonce are accepted; any other
                        // size is logged with its length and gives null.
                        if (length != 32) {
                            message = StringFog.decrypt("", "");
                            LengthLogger.logLength(key.length, message);
                        } else {
                            if (nonce.length == 12) {
                                if (ciphertext.length >= 16) {
                                    try {
                                        Cipher instance = Cipher.getInstance(PayloadCipher.TRANSFORMATION);
                                        // Mode 2 is Cipher.DECRYPT_MODE, with a 128-bit GCM tag.
                                        instance.init(2, new SecretKeySpec(key, StringFog.decrypt("", "")), new GCMParameterSpec(128, nonce));
                                        // The entry's associatedData, encoded with
                                        // TextEncoding.CHARSET, must match the data bound at
                                        // encryption, or doFinal fails authentication.
                                        instance.updateAAD(associatedData);
                                        plaintext = instance.doFinal(ciphertext);
                                        return plaintext;
                                    } catch (GeneralSecurityException e) {
                                        ExceptionLogger.log(StringFog.decrypt("", ""), e);
                                        return null;
                                    }
                                }
                                Preconditions2.error(StringFog.decrypt("", ""));
                                return null;
                            }
                            message = StringFog.decrypt("", "");
                            LengthLogger.logLength(nonce.length, message);
                        }
                    } else {
                        Preconditions2.error(StringFog.decrypt("", ""));
                    }
                } else {
                    Preconditions2.error(StringFog.decrypt("", ""));
                }
            } else {
                Preconditions2.error(MessageBuilder.complete("", "", new StringBuilder().append(StringFog.decrypt("", "")).append(payload.length)));
            }
        } else {
            // A missing or expired entry is logged with the session key.
            Preconditions2.warn(MessageJoiner.join("", "", sessionKey));
        }
        // Every rejected case ends here with null, so the result alone does not tell callers which
        // check failed.
        return null;
    }

}
