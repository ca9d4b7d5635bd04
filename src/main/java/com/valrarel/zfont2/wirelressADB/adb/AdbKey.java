package com.valrarel.zfont2.wirelressADB.adb;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.Principal;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509ExtendedKeyManager;
import javax.net.ssl.X509ExtendedTrustManager;
import java.security.Provider;

/**
 * The app's ADB key: an RSA 2048 key kept in an AdbKeyStore. It signs AUTH tokens, gives the
 * public key in adb's own format, and a self-signed certificate for the TLS connections of
 * wireless debugging.
 */
public class AdbKey {
    public static final String DEFAULT_NAME = "zFontWirelessADB";
    /** DigestInfo prefix of SHA-1: adbd's tokens are signed as if they were SHA-1 digests. */
    public static final byte[] SHA1_DIGEST_INFO = {0x30, 0x21, 0x30, 0x09, 0x06, 0x05, 0x2b, 0x0e, 0x03, 0x02, 0x1a, 0x05, 0x00, 0x04, 0x14};

    public final String name;
    public final RSAPrivateCrtKey privateKey;
    public final RSAPublicKey publicKey;
    public final X509Certificate certificate;
    /** The public key as adbd stores it: Base64 of its RSA struct, a space and the name. */
    public final byte[] adbPublicKey;

    public AdbKey(AdbKeyStore store) throws AdbKeyException {
        this(store, DEFAULT_NAME);
    }

    public AdbKey(AdbKeyStore store, String name) throws AdbKeyException {
        this.name = name;
        try {
            byte[] stored = store.get();
            KeyFactory factory = KeyFactory.getInstance("RSA");
            if (stored == null) {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(2048, new SecureRandom());
                privateKey = (RSAPrivateCrtKey) generator.generateKeyPair().getPrivate();
                store.put(privateKey.getEncoded());
            } else {
                privateKey = (RSAPrivateCrtKey) factory.generatePrivate(new PKCS8EncodedKeySpec(stored));
            }
            publicKey = (RSAPublicKey) factory.generatePublic(new RSAPublicKeySpec(privateKey.getModulus(), privateKey.getPublicExponent()));
            certificate = selfSignedCertificate();
            adbPublicKey = (Base64.encodeToString(encodeAdbPublicKey(publicKey), Base64.NO_WRAP) + " " + name + "\u0000")
                    .getBytes(StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IOException | RuntimeException e) {
            throw new AdbKeyException(e);
        }
    }

    /**
     * Signs an AUTH token: PKCS#1 v1.5 over the SHA-1 DigestInfo prefix and the token itself.
     */
    public byte[] sign(byte[] token) throws GeneralSecurityException {
        Signature signature = Signature.getInstance("NONEwithRSA");
        signature.initSign(privateKey);
        signature.update(SHA1_DIGEST_INFO);
        signature.update(token);
        return signature.sign();
    }

    /**
     * adb's RSAPublicKey struct, little-endian: word count, -1/n[0] mod 2^32, the modulus, R^2 mod
     * n, and the exponent.
     */
    public static byte[] encodeAdbPublicKey(RSAPublicKey key) {
        final int words = 2048 / 32;
        BigInteger r32 = BigInteger.ONE.shiftLeft(32);
        BigInteger n = key.getModulus();
        BigInteger n0inv = n.mod(r32).modInverse(r32).negate().mod(r32);
        BigInteger rr = BigInteger.ONE.shiftLeft(2048).modPow(BigInteger.valueOf(2), n);
        ByteBuffer buffer = ByteBuffer.allocate(4 + 4 + 256 + 256 + 4).order(ByteOrder.LITTLE_ENDIAN);
        buffer.putInt(words);
        buffer.putInt(n0inv.intValue());
        buffer.put(littleEndian(n, 256));
        buffer.put(littleEndian(rr, 256));
        buffer.putInt(key.getPublicExponent().intValue());
        return buffer.array();
    }

    public static byte[] littleEndian(BigInteger value, int size) {
        byte[] big = value.toByteArray();
        byte[] out = new byte[size];
        for (int i = 0; i < size && i < big.length; i++) {
            out[i] = big[big.length - 1 - i];
        }
        return out;
    }

    /**
     * A TLS context that shows this key's certificate and takes any server certificate (adbd's
     * is self-signed). provider may be null for the platform's default.
     */
    public SSLContext sslContext(Provider provider) throws GeneralSecurityException {
        SSLContext context = provider == null ? SSLContext.getInstance("TLSv1.3") : SSLContext.getInstance("TLSv1.3", provider);
        context.init(new KeyManager[]{keyManager()}, new TrustManager[]{trustAllManager()}, new SecureRandom());
        return context;
    }

    public X509ExtendedKeyManager keyManager() {
        final String alias = "adbkey";
        return new X509ExtendedKeyManager() {
            @Override
            public String[] getClientAliases(String keyType, Principal[] issuers) {
                return new String[]{alias};
            }

            @Override
            public String chooseClientAlias(String[] keyType, Principal[] issuers, Socket socket) {
                return alias;
            }

            @Override
            public String chooseEngineClientAlias(String[] keyType, Principal[] issuers, SSLEngine engine) {
                return alias;
            }

            @Override
            public String[] getServerAliases(String keyType, Principal[] issuers) {
                return new String[]{alias};
            }

            @Override
            public String chooseServerAlias(String keyType, Principal[] issuers, Socket socket) {
                return alias;
            }

            @Override
            public String chooseEngineServerAlias(String keyType, Principal[] issuers, SSLEngine engine) {
                return alias;
            }

            @Override
            public X509Certificate[] getCertificateChain(String a) {
                return new X509Certificate[]{certificate};
            }

            @Override
            public PrivateKey getPrivateKey(String a) {
                return privateKey;
            }
        };
    }

    public static X509ExtendedTrustManager trustAllManager() {
        return new X509ExtendedTrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType, Socket socket) {
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType, Socket socket) {
            }

            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType, SSLEngine engine) {
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType, SSLEngine engine) {
            }

            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        };
    }

    /**
     * A self-signed X.509 v3 certificate of this key (CN=00, ten years), DER-encoded by hand.
     */
    public X509Certificate selfSignedCertificate() throws GeneralSecurityException, IOException {
        byte[] algorithm = der(0x30, der(0x06, new byte[]{0x2a, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xf7, 0x0d, 0x01, 0x01, 0x0b}), new byte[]{0x05, 0x00});
        byte[] commonName = der(0x30, der(0x31, der(0x30, der(0x06, new byte[]{0x55, 0x04, 0x03}), der(0x0c, "00".getBytes(StandardCharsets.UTF_8)))));
        SimpleDateFormat utc = new SimpleDateFormat("yyMMddHHmmss'Z'", Locale.US);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        long now = System.currentTimeMillis();
        byte[] validity = der(0x30,
                der(0x17, utc.format(new Date(now - 24L * 3600 * 1000)).getBytes(StandardCharsets.US_ASCII)),
                der(0x17, utc.format(new Date(now + 10L * 365 * 24 * 3600 * 1000)).getBytes(StandardCharsets.US_ASCII)));
        byte[] tbs = der(0x30,
                der(0xa0, der(0x02, new byte[]{0x02})),
                der(0x02, BigInteger.valueOf(now).toByteArray()),
                algorithm, commonName, validity, commonName,
                publicKey.getEncoded());
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(privateKey);
        signature.update(tbs);
        byte[] signed = signature.sign();
        byte[] bits = new byte[signed.length + 1];
        System.arraycopy(signed, 0, bits, 1, signed.length);
        byte[] encoded = der(0x30, tbs, algorithm, der(0x03, bits));
        return (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new java.io.ByteArrayInputStream(encoded));
    }

    /** One DER element: tag, length, and the parts joined as its content. */
    public static byte[] der(int tag, byte[]... parts) throws IOException {
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        for (byte[] part : parts) content.write(part);
        int length = content.size();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(tag);
        if (length < 0x80) {
            out.write(length);
        } else if (length < 0x100) {
            out.write(0x81);
            out.write(length);
        } else {
            out.write(0x82);
            out.write(length >> 8);
            out.write(length & 0xff);
        }
        content.writeTo(out);
        return out.toByteArray();
    }
}
