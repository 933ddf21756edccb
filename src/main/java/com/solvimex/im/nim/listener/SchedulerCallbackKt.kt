package com.solvimex.im.nim.listener
