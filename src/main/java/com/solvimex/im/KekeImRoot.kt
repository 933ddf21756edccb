/*
 * Declares an empty class with no members or behavior.
 */
package com.solvimex.im

class KekeImRoot
