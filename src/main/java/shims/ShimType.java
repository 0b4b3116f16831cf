/*
 * An empty final type with no fields or methods.
 */
package shims;

public final class ShimType {
}
