/*
 * Declares an empty final class holding no fields, methods or logic.
 */
package cn.calravio.common.log;

public final class LogSamplingRule {
}
