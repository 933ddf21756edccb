/*
 * Declares a final class with no fields or methods, so it carries no behavior.
 */
package cn.calravio.common.utils;

public final class EmptyHelperOne {
}
