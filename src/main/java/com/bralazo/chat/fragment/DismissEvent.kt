package com.bralazo.chat.fragment

/**
 * Holds no data. Only its type signals the event: the private-chat dialog in a room closes.
 */
class DismissEvent
