/*
 * An empty, non-extendable class that declares no constants or other members.
 */
package com.galnoto.guoguo.fragment.childfag.commons.layout;

public final class LayoutConstants {
}
