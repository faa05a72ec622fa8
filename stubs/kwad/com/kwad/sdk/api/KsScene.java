// Stand-in for the Kuaishou ad SDK, com.kwad.sdk.api, which no registry serves: a plain placeholder ad, not a rebuild.
package com.kwad.sdk.api;

/** An ad request: the position id and how many ads. */
public class KsScene {
    private final int adNum;

    private KsScene(int adNum) {
        this.adNum = adNum;
    }

    public int getAdNum() {
        return adNum;
    }

    public static class Builder {
        private int adNum = 1;

        public Builder(long posId) {
        }

        public Builder adNum(int adNum) {
            this.adNum = adNum;
            return this;
        }

        public KsScene build() {
            return new KsScene(adNum);
        }
    }
}
