// Stand-in for the FMOD engine's Java side, org.fmod.FMOD, which no registry serves: the voice
// effects of the native stand-in libsound.so need no engine, so there is nothing to start or stop.
package org.fmod;

import android.content.Context;

public class FMOD {

    public static void init(Context context) {
    }

    public static void close() {
    }
}
