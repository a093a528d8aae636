// Stand-in for Firebase Cloud Messaging: the registration token is made on this device (random,
// kept until deleted) instead of being issued by Google's servers, which are not reachable here.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

import java.security.SecureRandom;
import java.util.Base64;
import java.util.concurrent.CompletableFuture;

public final class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private String token;

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        return new Task<>(CompletableFuture.supplyAsync(() -> {
            synchronized (this) {
                if (token == null) {
                    byte[] bytes = new byte[32];
                    new SecureRandom().nextBytes(bytes);
                    token = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
                }
                return token;
            }
        }));
    }

    public Task<Void> deleteToken() {
        return new Task<>(CompletableFuture.runAsync(() -> {
            synchronized (this) {
                // Only the local copy is cleared, so the next getToken makes a new random token;
                // Firebase also invalidates the token on its servers.
                token = null;
            }
        }));
    }
}
