/*
 * Stand-in for the ad network SDK's request: the served SDK only works against the ad servers, so
 * this replacement answers every load with "no fill" and the app's own fallbacks run.
 */
package com.google.android.gms.ads;

import java.util.Date;

/**
 * An ad request; with no ad server to send it to, the targeting set on the builder is dropped.
 */
public class AdRequest {

    /** The error every load answers with: no ad to show. */
    public static final int ERROR_CODE_NO_FILL = 3;
    public static final String DEVICE_ID_EMULATOR = "emulator";

    public static class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public Builder tagForChildDirectedTreatment(boolean childDirected) {
            return this;
        }

        public Builder setBirthday(Date birthday) {
            return this;
        }

        public Builder setGender(int gender) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
