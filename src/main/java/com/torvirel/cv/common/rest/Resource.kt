/*
 * Immutable result of an API call: a status plus optional data and message, with value equality
 * over all three.
 */
package com.torvirel.cv.common.rest

class Resource<T>(val status: ApiStatus, val data: T?, val message: String?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || (Resource::class.java != other.javaClass)) return false

        val resource = other as Resource<*>

        if (status != resource.status) return false
        // A null message or null data equals only null; otherwise == uses each value's own equals.
        return if (message != resource.message) false else data == resource.data

    }

    override fun hashCode(): Int {
        var result = status.hashCode()
        // Null parts add 0, which keeps the hash consistent with equals.
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Resource{" +
                "status = " + status +
                ", message = '" + message + '\'' +
                ", data = " + data +
                '}'
    }
}
