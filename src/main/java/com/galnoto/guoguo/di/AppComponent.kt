/*
 * Gathers the Koin modules for networking and for the various view models into one mutable list,
 * so they can be handed over together.
 */
package com.galnoto.guoguo.di

import cn.calravio.common.net.service.networkModule
import org.koin.core.module.Module
import unnamed.chatRoomViewModelModule
import unnamed.chatViewModel
import unnamed.loginViewModelModule
import unnamed.userCenterViewModelModule
import unnamed.viewModelModule

val appComponent = mutableListOf<Module>(
    networkModule,
    viewModelModule,
    chatRoomViewModelModule,
    loginViewModelModule,
    userCenterViewModelModule,
    chatViewModel
)
