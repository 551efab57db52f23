package com.fenlanix.apisdk.response.bev.additionalJobs

data class ServiceType2(
        val types: List<Any>
){
    /**
     * The printed label is ServiceType, not the class name ServiceType2.
     */
    override fun toString(): String {
        return "ServiceType(types=$types)"
    }
}
