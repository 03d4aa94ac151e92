package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Checks that a purchase's JSON was signed by the store: an SHA1withRSA signature over the JSON,
 * verified with the app's base64-encoded public licence key. No key ships with this source tree,
 * so until one is set through setPublicKey every purchase fails verification and the app stays
 * unpaid.
 */
public final class SignatureVerifier {
    private static final String TAG = "SignatureVerifier";
    private static final String KEY_FACTORY_ALGORITHM = "RSA";
    private static final String SIGNATURE_ALGORITHM = "SHA1withRSA";

    private static String publicKeyBase64 = "";

    private SignatureVerifier() {
    }

    /** The app's public licence key, base64 X.509 as the store's console shows it. */
    public static synchronized void setPublicKey(String base64PublicKey) {
        publicKeyBase64 = base64PublicKey == null ? "" : base64PublicKey;
    }

    /**
     * False when the JSON, the signature or the key is missing, when the key cannot be read, or
     * when the signature does not match.
     */
    public static boolean verifyPurchase(String originalJson, String signature) {
        String key;
        synchronized (SignatureVerifier.class) {
            key = publicKeyBase64;
        }
        if (TextUtils.isEmpty(originalJson) || TextUtils.isEmpty(signature) || TextUtils.isEmpty(key)) {
            Logger.w(TAG, "Purchase verification failed: missing data.");
            return false;
        }
        try {
            PublicKey publicKey = KeyFactory.getInstance(KEY_FACTORY_ALGORITHM)
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(key, Base64.DEFAULT)));
            Signature verifier = Signature.getInstance(SIGNATURE_ALGORITHM);
            verifier.initVerify(publicKey);
            verifier.update(originalJson.getBytes(StandardCharsets.UTF_8));
            boolean valid = verifier.verify(Base64.decode(signature, Base64.DEFAULT));
            if (!valid) {
                Logger.w(TAG, "Signature verification failed.");
            }
            return valid;
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            Logger.e(TAG, "Purchase verification failed: " + e.getMessage());
            return false;
        }
    }
}
