/*
 * Groups surface references with the error listeners to tell when the group fails. Both lists are
 * stored as passed and exposed directly.
 */
package core;

import java.util.List;

public class ProcessingGroup {
    private final List<SurfaceRef> surfaces;
    // Error listeners.
    public final List<SurfaceEntry> entries;

    public ProcessingGroup(List<SurfaceRef> surfaces, List<SurfaceEntry> entries) {
        this.surfaces = surfaces;
        this.entries = entries;
    }

    public List<SurfaceRef> surfaceRefs() {
        return surfaces;
    }
}
