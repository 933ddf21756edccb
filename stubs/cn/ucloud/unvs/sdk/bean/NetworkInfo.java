// Stand-in for UCloud number verification (cn.ucloud.unvs): the cellular network the SDK found.
package cn.ucloud.unvs.sdk.bean;

import cn.ucloud.unvs.sdk.OperatorType;

public class NetworkInfo {
    private final OperatorType operatorType;

    public NetworkInfo(OperatorType operatorType) {
        this.operatorType = operatorType;
    }

    public OperatorType getOperatorType() {
        return operatorType;
    }
}
