// Stand-in for Firebase instance ID, a server service that can't be reached here.
package com.google.firebase.iid;

public final class InstanceIdResult {
    private final String token;

    InstanceIdResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
