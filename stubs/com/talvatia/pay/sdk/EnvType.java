// Stand-in for the FuYou pay SDK (com.talvatia.pay.sdk): the pay service environment.
package com.talvatia.pay.sdk;

public enum EnvType { DEV, UAT, PRO }
