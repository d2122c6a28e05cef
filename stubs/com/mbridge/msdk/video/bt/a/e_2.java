// Stand-in for an ad SDK's class, which is not rebuilt: u does nothing.
package com.mbridge.msdk.video.bt.a;

public class e_2 {
    public static void u(Object provider) {
    }
}
