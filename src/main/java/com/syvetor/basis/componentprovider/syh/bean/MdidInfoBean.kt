package com.syvetor.basis.componentprovider.syh.bean

/** The device's advertising ids. */
class MdidInfoBean(private val oaid: String?, private val cdid: String?) {
    fun getOaid() = oaid
    fun getCdid() = cdid
}
