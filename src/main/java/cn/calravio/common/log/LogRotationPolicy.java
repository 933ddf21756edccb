/*
 * Declares an empty final class with no members or behavior defined.
 */
package cn.calravio.common.log;

public final class LogRotationPolicy {
}
