/*
 * Declares an empty final class; it holds no state and no methods.
 */
package cn.calravio.common.log;

public final class LogBufferHolder {
}
