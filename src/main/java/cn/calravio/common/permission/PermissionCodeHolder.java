/*
 * Declares an empty final class with no members or behavior.
 */
package cn.calravio.common.permission;

public final class PermissionCodeHolder {
}
