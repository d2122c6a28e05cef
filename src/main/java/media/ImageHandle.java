/*
 * An image that can be closed to release it.
 */
package media;

public interface ImageHandle {
    void close();
}
