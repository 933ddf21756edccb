/*
 * Declares an empty final class; it registers and holds nothing yet.
 */
package cn.calravio.common.log;

public final class LogHandlerRegistry {
}
