// Stand-in for UCloud number verification (cn.ucloud.unvs): the mobile carrier of the SIM.
package cn.ucloud.unvs.sdk;

public enum OperatorType { CMCC, CUCC, CTCC }
