/*
 * Is told of an error in the processing group it belongs to.
 */
package core;

public interface SurfaceEntry {
    void onError(ProcessingGroup group);
}
