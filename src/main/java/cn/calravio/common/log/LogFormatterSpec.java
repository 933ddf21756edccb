/*
 * Declares an empty final class that has no fields or methods.
 */
package cn.calravio.common.log;

public final class LogFormatterSpec {
}
