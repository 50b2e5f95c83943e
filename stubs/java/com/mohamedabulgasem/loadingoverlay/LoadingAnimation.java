// Stand-in for LoadingOverlay's LoadingAnimation (com.mohamedabulgasem.loadingoverlay): the
// animation's raw resource and size; the stand-in overlay shows a spinner instead.
package com.mohamedabulgasem.loadingoverlay;

public class LoadingAnimation {
    public final int rawRes;
    public final int size;

    public LoadingAnimation(int rawRes, int size) {
        this.rawRes = rawRes;
        this.size = size;
    }
}
