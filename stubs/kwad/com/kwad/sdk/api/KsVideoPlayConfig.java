// Stand-in for the Kuaishou ad SDK, com.kwad.sdk.api, which no registry serves: a plain placeholder ad, not a rebuild.
package com.kwad.sdk.api;

/** How a video ad plays; the placeholder plays the same way whatever it says. */
public class KsVideoPlayConfig {
}
