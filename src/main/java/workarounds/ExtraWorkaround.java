/*
 * An empty type whose instances can be found by class in a typed registry.
 */
package workarounds;

public class ExtraWorkaround {
}
