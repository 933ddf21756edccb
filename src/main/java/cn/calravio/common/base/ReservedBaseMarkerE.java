/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package cn.calravio.common.base;

public final class ReservedBaseMarkerE {
}
