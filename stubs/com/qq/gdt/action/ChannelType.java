// Stand-in for the GDT action SDK (com.qq.gdt.action): the store channel reported with events.
package com.qq.gdt.action;

public enum ChannelType { CHANNEL_TENCENT }
