/*
 * Checks a feature by name against a shared set of supported names. The set starts empty, so every
 * check is false until names are added to it.
 */
package webfeatures;

import java.util.HashSet;
import java.util.Set;

public class FeatureFlags {
    public static final FeatureFlags payloadFeature = new FeatureFlags("WEB_MESSAGE_ARRAY_BUFFER");
    // The feature names that the WebView reports.
    public static final Set<String> supported = new HashSet<>();

    public final String name;

    public FeatureFlags(String name) {
        this.name = name;
    }

    public boolean isSupported() {
        return supported.contains(name);
    }
}
