// Stand-in for androidx.webkit's boundary to a typed message payload; the WebView hands it in.
package org.chromium.support_lib_boundary;

public interface WebMessagePayloadBoundaryInterface {
    int getType();

    byte[] getAsArrayBuffer();

    String getAsString();
}
