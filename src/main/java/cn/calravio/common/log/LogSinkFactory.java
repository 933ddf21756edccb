/*
 * Declares an empty final class; it creates nothing and has no methods.
 */
package cn.calravio.common.log;

public final class LogSinkFactory {
}
