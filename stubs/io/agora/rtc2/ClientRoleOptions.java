// Stand-in for Agora RTC 4.x (io.agora.rtc2): options that come with a client role change.
package io.agora.rtc2;

public class ClientRoleOptions {
}
