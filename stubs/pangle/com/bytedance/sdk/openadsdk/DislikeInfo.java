// Stand-in for the Pangle (CSJ) ad SDK, com.bytedance.sdk.openadsdk, which no registry serves: a plain placeholder ad, not a rebuild.
package com.bytedance.sdk.openadsdk;

import java.util.List;

/** The reasons a user may give for disliking an ad. */
public interface DislikeInfo {
    List<FilterWord> getFilterWords();
}
