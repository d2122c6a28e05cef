/*
 * An empty type; the tests add an instance to a registry to turn on extra dispatch behaviour.
 */
package workarounds;

public class Tracker {
}
