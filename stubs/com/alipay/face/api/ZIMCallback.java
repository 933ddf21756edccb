// Stand-in for Alipay face verification (com.alipay.face.api): receives the outcome of a
// verification.
package com.alipay.face.api;

public interface ZIMCallback {
    boolean response(ZIMResponse response);
}
