package com.valrarel.zfont2.wirelressADB.adb;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

/**
 * SPAKE2 over edwards25519 in the form adb's pairing uses (BoringSSL's spake25519): 32-byte
 * messages, a SHA-512 transcript as the 64-byte key. Alice is the pairing client, Bob the server.
 */
public class Spake2 {
    public static final BigInteger P = BigInteger.ONE.shiftLeft(255).subtract(BigInteger.valueOf(19));
    public static final BigInteger L = BigInteger.ONE.shiftLeft(252).add(new BigInteger("27742317777372353535851937790883648493"));
    public static final BigInteger D = BigInteger.valueOf(-121665).multiply(BigInteger.valueOf(121666).modInverse(P)).mod(P);
    public static final BigInteger SQRT_M1 = BigInteger.valueOf(2).modPow(P.subtract(BigInteger.ONE).shiftRight(2), P);
    public static final BigInteger[] BASE = decodePoint(basePointBytes());
    public static final BigInteger[] M = generatePoint("edwards25519 point generation seed (M)");
    public static final BigInteger[] N = generatePoint("edwards25519 point generation seed (N)");

    public final boolean alice;
    public final byte[] myName;
    public final byte[] theirName;
    private BigInteger privateKey;
    private BigInteger passwordScalar;
    private byte[] passwordHash;
    private byte[] myMessage;

    public Spake2(boolean alice, byte[] myName, byte[] theirName) {
        this.alice = alice;
        this.myName = myName;
        this.theirName = theirName;
    }

    /** The 32-byte message for the peer: x*B + w*(M or N). */
    public byte[] generateMessage(byte[] password) throws GeneralSecurityException {
        byte[] random = new byte[64];
        new SecureRandom().nextBytes(random);
        privateKey = fromLittleEndian(random).mod(L).shiftLeft(3).mod(BigInteger.ONE.shiftLeft(256));
        passwordHash = MessageDigest.getInstance("SHA-512").digest(password);
        BigInteger w = fromLittleEndian(passwordHash).mod(L);
        // Make the password scalar a multiple of the cofactor by adding multiples of the order.
        BigInteger order = L;
        for (int bit = 1; bit <= 4; bit <<= 1) {
            if (w.testBit(Integer.numberOfTrailingZeros(bit))) w = w.add(order);
            order = order.shiftLeft(1);
        }
        passwordScalar = w;
        BigInteger[] mask = multiply(alice ? M : N, passwordScalar);
        myMessage = encodePoint(add(multiply(BASE, privateKey), mask));
        return myMessage.clone();
    }

    /** The 64-byte shared key from the peer's message; throws when it is no curve point. */
    public byte[] processMessage(byte[] theirMessage) throws GeneralSecurityException {
        BigInteger[] qStar = decodePoint(theirMessage);
        if (qStar == null) throw new GeneralSecurityException("Peer's SPAKE2 message is no curve point");
        BigInteger[] peersMask = multiply(alice ? N : M, passwordScalar);
        BigInteger[] q = add(qStar, negate(peersMask));
        byte[] shared = encodePoint(multiply(q, privateKey));
        MessageDigest sha = MessageDigest.getInstance("SHA-512");
        if (alice) {
            update(sha, myName);
            update(sha, theirName);
            update(sha, myMessage);
            update(sha, theirMessage);
        } else {
            update(sha, theirName);
            update(sha, myName);
            update(sha, theirMessage);
            update(sha, myMessage);
        }
        update(sha, shared);
        update(sha, passwordHash);
        return sha.digest();
    }

    private static void update(MessageDigest sha, byte[] data) {
        long length = data.length;
        for (int i = 0; i < 8; i++) sha.update((byte) (length >>> (8 * i)));
        sha.update(data);
    }

    // --- edwards25519 in extended coordinates (X, Y, Z, T) ---

    public static BigInteger[] add(BigInteger[] p1, BigInteger[] p2) {
        BigInteger a = p1[1].subtract(p1[0]).multiply(p2[1].subtract(p2[0])).mod(P);
        BigInteger b = p1[1].add(p1[0]).multiply(p2[1].add(p2[0])).mod(P);
        BigInteger c = p1[3].multiply(BigInteger.valueOf(2)).multiply(D).multiply(p2[3]).mod(P);
        BigInteger d = p1[2].multiply(BigInteger.valueOf(2)).multiply(p2[2]).mod(P);
        BigInteger e = b.subtract(a), f = d.subtract(c), g = d.add(c), h = b.add(a);
        return new BigInteger[]{e.multiply(f).mod(P), g.multiply(h).mod(P), f.multiply(g).mod(P), e.multiply(h).mod(P)};
    }

    public static BigInteger[] negate(BigInteger[] p) {
        return new BigInteger[]{P.subtract(p[0]).mod(P), p[1], p[2], P.subtract(p[3]).mod(P)};
    }

    public static BigInteger[] multiply(BigInteger[] p, BigInteger scalar) {
        BigInteger[] result = {BigInteger.ZERO, BigInteger.ONE, BigInteger.ONE, BigInteger.ZERO};
        for (int i = scalar.bitLength() - 1; i >= 0; i--) {
            result = add(result, result);
            if (scalar.testBit(i)) result = add(result, p);
        }
        return result;
    }

    public static byte[] encodePoint(BigInteger[] p) {
        BigInteger zInv = p[2].modInverse(P);
        BigInteger x = p[0].multiply(zInv).mod(P);
        BigInteger y = p[1].multiply(zInv).mod(P);
        byte[] out = toLittleEndian(y, 32);
        if (x.testBit(0)) out[31] |= (byte) 0x80;
        return out;
    }

    /** The point of a 32-byte encoding, or null when it is none. */
    public static BigInteger[] decodePoint(byte[] s) {
        if (s == null || s.length != 32) return null;
        byte[] copy = s.clone();
        boolean sign = (copy[31] & 0x80) != 0;
        copy[31] &= 0x7f;
        BigInteger y = fromLittleEndian(copy);
        if (y.compareTo(P) >= 0) return null;
        BigInteger yy = y.multiply(y).mod(P);
        BigInteger xx = yy.subtract(BigInteger.ONE).multiply(D.multiply(yy).add(BigInteger.ONE).modInverse(P)).mod(P);
        BigInteger x = xx.modPow(P.add(BigInteger.valueOf(3)).shiftRight(3), P);
        if (!x.multiply(x).subtract(xx).mod(P).equals(BigInteger.ZERO)) x = x.multiply(SQRT_M1).mod(P);
        if (!x.multiply(x).subtract(xx).mod(P).equals(BigInteger.ZERO)) return null;
        if (x.equals(BigInteger.ZERO) && sign) return null;
        if (x.testBit(0) != sign) x = P.subtract(x);
        return new BigInteger[]{x, y, BigInteger.ONE, x.multiply(y).mod(P)};
    }

    /** M and N: SHA-256 of the seed, hashed again until the bytes decode as a point. */
    public static BigInteger[] generatePoint(String seed) {
        try {
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            byte[] v = sha.digest(seed.getBytes(StandardCharsets.US_ASCII));
            while (true) {
                BigInteger[] point = decodePointLoose(v);
                if (point != null) return point;
                v = sha.digest(v);
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Decoding as the reference ed25519 code does it: the sign bit picks the x parity, any y. */
    private static BigInteger[] decodePointLoose(byte[] s) {
        byte[] copy = s.clone();
        boolean sign = (copy[31] & 0x80) != 0;
        copy[31] &= 0x7f;
        BigInteger y = fromLittleEndian(copy);
        BigInteger yy = y.multiply(y).mod(P);
        BigInteger xx = yy.subtract(BigInteger.ONE).multiply(D.multiply(yy).add(BigInteger.ONE).modInverse(P)).mod(P);
        BigInteger x = xx.modPow(P.add(BigInteger.valueOf(3)).shiftRight(3), P);
        if (!x.multiply(x).subtract(xx).mod(P).equals(BigInteger.ZERO)) x = x.multiply(SQRT_M1).mod(P);
        if (x.testBit(0)) x = P.subtract(x);
        if (x.testBit(0) != sign) x = P.subtract(x);
        BigInteger ym = y.mod(P);
        // -x^2 + y^2 = 1 + d x^2 y^2
        BigInteger left = ym.multiply(ym).subtract(x.multiply(x)).mod(P);
        BigInteger right = BigInteger.ONE.add(D.multiply(x).multiply(x).multiply(ym).multiply(ym)).mod(P);
        if (!left.equals(right)) return null;
        return new BigInteger[]{x, ym, BigInteger.ONE, x.multiply(ym).mod(P)};
    }

    private static byte[] basePointBytes() {
        BigInteger y = BigInteger.valueOf(4).multiply(BigInteger.valueOf(5).modInverse(P)).mod(P);
        return toLittleEndian(y, 32);
    }

    public static BigInteger fromLittleEndian(byte[] bytes) {
        byte[] big = new byte[bytes.length + 1];
        for (int i = 0; i < bytes.length; i++) big[bytes.length - i] = bytes[i];
        return new BigInteger(big);
    }

    public static byte[] toLittleEndian(BigInteger value, int size) {
        return AdbKey.littleEndian(value, size);
    }

    /** HKDF-SHA256 with an empty salt, as adb derives its AES-128-GCM key. */
    public static byte[] hkdf(byte[] secret, byte[] info, int length) throws GeneralSecurityException {
        javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");
        mac.init(new javax.crypto.spec.SecretKeySpec(new byte[32], "HmacSHA256"));
        byte[] prk = mac.doFinal(secret);
        mac.init(new javax.crypto.spec.SecretKeySpec(prk, "HmacSHA256"));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] block = new byte[0];
        for (int i = 1; out.size() < length; i++) {
            mac.update(block);
            mac.update(info);
            mac.update((byte) i);
            block = mac.doFinal();
            out.write(block, 0, block.length);
        }
        return Arrays.copyOf(out.toByteArray(), length);
    }
}
