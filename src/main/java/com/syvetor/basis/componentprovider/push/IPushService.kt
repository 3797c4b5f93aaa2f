package com.syvetor.basis.componentprovider.push

/** The push service handed to the remote config loader. */
interface IPushService
