/*
 * Declares an empty class with no properties or behaviour.
 */
package com.galnoto.guoguo.event

class TestEvent() {
}
