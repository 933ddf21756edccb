/*
 * Declares two file-private top-level state values, an Int and a Boolean.
 */
package cn.calravio.gift.utils

private var fileLock = 0

private var isUnzipping = false;
