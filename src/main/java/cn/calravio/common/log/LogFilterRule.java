/*
 * Declares an empty final class with no members, so nothing to configure.
 */
package cn.calravio.common.log;

public final class LogFilterRule {
}
