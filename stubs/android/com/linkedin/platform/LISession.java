/*
 * Stand-in for the LinkedIn SDK's LISession: the signed-in member's access token and, standing in
 * for LinkedIn's servers, the member's profile (JSON), both as the sign-in result carried them.
 */
package com.linkedin.platform;

public class LISession {

    private AccessToken mAccessToken;
    String mProfile;

    void signIn(String accessToken, String profile) {
        mAccessToken = new AccessToken(accessToken);
        mProfile = profile;
    }

    public AccessToken getAccessToken() {
        return mAccessToken;
    }

    public boolean isValid() {
        return mAccessToken != null && mAccessToken.getValue() != null;
    }
}
