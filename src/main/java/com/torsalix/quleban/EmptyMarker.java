/*
 * Declares an empty final class with no fields or methods.
 */
package com.torsalix.quleban;

public final class EmptyMarker {
}
