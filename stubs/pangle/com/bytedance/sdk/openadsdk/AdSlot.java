// Stand-in for the Pangle (CSJ) ad SDK, com.bytedance.sdk.openadsdk, which no registry serves: a plain placeholder ad, not a rebuild.
package com.bytedance.sdk.openadsdk;

/** What an ad request asks for; the placeholder heeds only how many ads. */
public class AdSlot {
    private final int adCount;

    private AdSlot(Builder builder) {
        adCount = builder.adCount;
    }

    public int getAdCount() {
        return adCount;
    }

    public static class Builder {
        private int adCount = 1;

        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setAdCount(int adCount) {
            this.adCount = adCount;
            return this;
        }

        /** The placeholder fills its container whatever size is asked. */
        public Builder setExpressViewAcceptedSize(float width, float height) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType type) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
