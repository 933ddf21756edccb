/*
 * Fixes the shared vocabulary of a Messenger-based IPC channel: integer codes carried in
 * Message.what and string keys naming the Bundle entries that hold payloads. Both ends must use
 * these same values. NimIpcService handles only the 1001 and 1002 codes, and it logs and ignores
 * any other code it receives.
 */
package com.solvimex.im.nimlib.ipc

/**
 * NimIpcService takes the replyTo of a Message with this code as the client Messenger, then
 * dispatches a login snapshot.
 */
const val IPC_CLIENT_PROTOCOL_CONNECT_OK = 1001

/**
 * The NimMessage payload is read from the data Bundle under the key below; if it is missing, it is
 * logged and dropped.
 */
const val IPC_CLIENT_PROTOCOL_SEND_MSG = 1002

const val IPC_CLIENT_BUNDLE_KEY_SEND_MSG = "nim.ipc.client.send.msg.key"

const val IPC_SERVER_PROTOCOL_LOGIN_SUCCESS = 2001

const val IPC_SERVER_PROTOCOL_LOGIN_FAIL = 2002

const val IPC_SERVER_PROTOCOL_LOGIN_TIMEOUT = 2003

const val IPC_SERVER_PROTOCOL_SEND_MSG_SUCCESS = 2004

const val IPC_SERVER_PROTOCOL_SEND_MSG_FAIL = 2005

const val IPC_SERVER_PROTOCOL_SEND_MSG_EXCEPTION = 2006

const val IPC_SERVER_PROTOCOL_RECEIVE_SINGLE_MSG = 2007

const val IPC_SERVER_PROTOCOL_RECEIVE_GROUP_MSG = 2008

const val IPC_SERVER_PROTOCOL_RECEIVE_ROOM_MSG = 2009

const val IPC_SERVER_PROTOCOL_CONNECTION_STATE = 2010

const val IPC_SERVER_PROTOCOL_FORCE_LOGOUT = 2011

const val IPC_SERVER_PROTOCOL_BC_MESSAGE = 2012

const val IPC_SERVER_PROTOCOL_SYNC_MSG_SUCCESS = 2013

const val IPC_SERVER_PROTOCOL_SYNC_MSG_FAIL = 2014

const val IPC_SERVER_PROTOCOL_PUSH_NOTIFY_MESSAGE = 2015



const val IPC_SERVER_BUNDLE_KEY_LOGIN_RESULT = "nim.ipc.server.login.result"

const val IPC_SERVER_BUNDLE_KEY_SEND_MSG_RESULT = "nim.ipc.server.send.msg.result"

const val IPC_SERVER_BUNDLE_KEY_RECEIVE_MSG = "nim.ipc.server.receive.msg"

const val IPC_SERVER_BUNDLE_KEY_PUSH_NOTIFY_MESSAGE = "nim.ipc.server.push.notify.msg"

const val IPC_SERVER_BUNDLE_KEY_CONNECT_STATE = "nim.ipc.server.connect.state"

const val IPC_SERVER_BUNDLE_KEY_BC_MESSAGE = "nim.ipc.server.bc.msg"

const val IPC_SERVER_BUNDLE_KEY_FORCE_LOGOUT = "nim.ipc.server.force.logout"

/**
 * [SyncMsgFail]
 */
const val IPC_SERVER_BUNDLE_KEY_SYNC_MSG_FAIL = "nim.ipc.server.sync.msg.fail"
