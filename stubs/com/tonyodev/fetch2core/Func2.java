// Stand-in for Fetch2 (com.tonyodev.fetch2), which the Maven registry here does not serve: a callback with one result.
package com.tonyodev.fetch2core;

public interface Func2<R> {
    void call(R result);
}
