/*
 * Declares an empty final class with no members.
 */
package org.elvedor.component.skin.executor;

public final class SkinExecutorStubB {
}
