package core;

// A surface handle.
public class SurfaceRef {
}
