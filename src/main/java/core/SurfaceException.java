/*
 * A checked exception that carries the surface reference whose failure it reports.
 */
package core;

public class SurfaceException extends Exception {
    public final SurfaceRef surface;

    public SurfaceException(SurfaceRef surface) {
        this.surface = surface;
    }
}
